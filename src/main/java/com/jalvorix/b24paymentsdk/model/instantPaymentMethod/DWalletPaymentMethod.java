/*
 * One of the customer's payment methods (wallet, card on file or bank account) as listed by the
 * instant payment method call and cached as JSON. Strings that callers test without a null check
 * default to "".
 */
package com.jalvorix.b24paymentsdk.model.instantPaymentMethod;

import com.google.gson.annotations.SerializedName;

public class DWalletPaymentMethod {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("sub_title")
    private String subTitle;

    @SerializedName("sub_title_kh")
    private String subTitleKh = "";

    @SerializedName("logo")
    private String logo = "";

    /**
     * "inactive" marks a disabled method.
     */
    @SerializedName("status")
    private String status = "";

    /**
     * "wallet", "card-on-file", or anything else for a bank account (see InstantPMType).
     */
    @SerializedName("type")
    private String type = "";

    @SerializedName("is_default")
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitleKh() {
        return subTitleKh;
    }

    public String getLogo() {
        return logo;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
