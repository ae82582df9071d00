/*
 * Holds one expiry date that Gson maps from the JSON key expired_date, kept as unparsed text.
 */
package com.jalvorix.b24paymentsdk.model;

import com.google.gson.annotations.SerializedName;

public class ExpiredTransactionModel {

    @SerializedName("expired_date")
    String expiredDate;

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }
}
