/*
 * Reply of the instant payment method list: the customer's payment methods under payment_method.
 * The list is empty, not null, when the key is missing.
 */
package com.jalvorix.b24paymentsdk.model.instantPaymentMethod;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InstantPaymentMethodResponseModel {

    @SerializedName("payment_method")
    private List<DWalletPaymentMethod> paymentMethod = new ArrayList<>();

    public List<DWalletPaymentMethod> getPaymentMethod() {
        return paymentMethod;
    }
}
