/*
 * Detail of one payment method: title, balance text, currency, account number, logo, type and the
 * default and inactive flags. Strings that callers test without a null check default to "".
 */
package com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail;

import com.google.gson.annotations.SerializedName;

public class InstantPMDResponseModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("amount_display")
    private String amountDisplay;

    @SerializedName("currency")
    private String currency;

    @SerializedName("account_no")
    private String accountNo;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    @SerializedName("logo")
    private String logo = "";

    /**
     * "wallet", "card-on-file", or anything else for a bank account (see InstantPMType).
     */
    @SerializedName("type")
    private String type = "";

    @SerializedName("is_default")
    private boolean isDefault;

    @SerializedName("inactive")
    private boolean inactive;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmountDisplay() {
        return amountDisplay;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isInactive() {
        return inactive;
    }
}
