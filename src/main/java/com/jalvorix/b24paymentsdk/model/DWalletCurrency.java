/*
 * One currency choice, read by Gson from the JSON key currency_code.
 */
package com.jalvorix.b24paymentsdk.model;

import com.google.gson.annotations.SerializedName;

public class DWalletCurrency {

    @SerializedName("currency_code")
    private String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }
}
