/*
 * Decrypted top-up reply: the checkout transaction id created for the top-up, under tran_id.
 */
package com.jalvorix.b24paymentsdk.model;

import com.google.gson.annotations.SerializedName;

public class InitSDKResponseModel {

    @SerializedName("tran_id")
    private String tranId;

    public String getTranId() {
        return tranId;
    }
}
