/*
 * Reply of the checkout detail call: the transaction, the checkout page settings and the biller.
 * Any of the three is null when its key is missing.
 */
package com.jalvorix.b24paymentsdk.model;

import com.google.gson.annotations.SerializedName;

public class CheckoutDetailModel {

    @SerializedName("trans_info")
    private TransactionInfoModel transInfo;

    @SerializedName("checkout_page_config")
    private CheckoutPageConfigModel checkoutPageConfig;

    @SerializedName("biller")
    private BillerModel biller;

    public TransactionInfoModel getTransInfo() {
        return transInfo;
    }

    public CheckoutPageConfigModel getCheckoutPageConfig() {
        return checkoutPageConfig;
    }

    public BillerModel getBiller() {
        return biller;
    }
}
