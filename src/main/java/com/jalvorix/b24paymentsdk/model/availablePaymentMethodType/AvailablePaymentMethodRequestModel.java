/*
 * Request body carrying one customer sync code, which Gson writes under the JSON key
 * customer_sync_code; the class has a setter but no getter.
 */
package com.jalvorix.b24paymentsdk.model.availablePaymentMethodType;

import com.google.gson.annotations.SerializedName;

public class AvailablePaymentMethodRequestModel {

    @SerializedName("customer_sync_code")
    private String customerSyncCode;

    public AvailablePaymentMethodRequestModel(String customerSyncCode) {
        this.customerSyncCode = customerSyncCode;
    }

    public void setCustomerSyncCode(String customerSyncCode) {
        this.customerSyncCode = customerSyncCode;
    }
}
