/*
 * Request body of the instant payment method list: the customer sync code and a type filter,
 * written as customer_sync_code and type. Callers pass "" for the type.
 */
package com.jalvorix.b24paymentsdk.model.instantPaymentMethod;

import com.google.gson.annotations.SerializedName;

public class InstantPaymentMethodRequestModel {

    @SerializedName("customer_sync_code")
    private String customerSyncCode;

    @SerializedName("type")
    private String type;

    public InstantPaymentMethodRequestModel(String customerSyncCode, String type) {
        this.customerSyncCode = customerSyncCode;
        this.type = type;
    }
}
