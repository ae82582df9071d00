/*
 * One bank offered at checkout: id, English and Khmer name, logo URL, fee (as a number and a
 * display string) and the link that opens the bank's payment. Serializable because it is held by
 * TransactionInfoModel, which travels as an intent extra.
 */
package com.jalvorix.b24paymentsdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankPaymentMethodModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("name_kh")
    private String nameKh = "";

    @SerializedName("logo")
    private String logo = "";

    @SerializedName("fee")
    private double fee;

    @SerializedName("fee_display")
    private String feeDisplay;

    @SerializedName("link")
    private String link;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameKh() {
        return nameKh;
    }

    public String getLogo() {
        return logo;
    }

    public double getFee() {
        return fee;
    }

    public String getFeeDisplay() {
        return feeDisplay;
    }

    public String getLink() {
        return link;
    }
}
