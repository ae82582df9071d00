/*
 * Request body naming one checkout transaction by its number, written under the JSON key tran_no.
 */
package com.jalvorix.b24paymentsdk.model.requestModel;

import com.google.gson.annotations.SerializedName;

public class CheckoutDetailRequestModel {

    @SerializedName("tran_no")
    private String tranNo;

    public CheckoutDetailRequestModel(String tranNo) {
        this.tranNo = tranNo;
    }
}
