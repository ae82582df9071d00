/*
 * Reply of the available payment method type call: the kinds of payment method a customer can add,
 * under available_payment_method_type (null when the key is missing).
 */
package com.jalvorix.b24paymentsdk.model.availablePaymentMethodType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailablePaymentMethodTypeResponseModel {

    @SerializedName("available_payment_method_type")
    private List<AvailablePaymentMethodType> availablePaymentMethodType;

    public List<AvailablePaymentMethodType> getAvailablePaymentMethodType() {
        return availablePaymentMethodType;
    }
}
