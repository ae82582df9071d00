/*
 * One kind of payment method the customer can add, with an English and a Khmer title, a logo URL
 * and a type such as "wallet" (see InstantPMType).
 */
package com.jalvorix.b24paymentsdk.model.availablePaymentMethodType;

import com.google.gson.annotations.SerializedName;

public class AvailablePaymentMethodType {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("title_kh")
    private String titleKh = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("logo")
    private String logo = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleKh() {
        return titleKh;
    }

    public String getType() {
        return type;
    }

    public String getLogo() {
        return logo;
    }
}
