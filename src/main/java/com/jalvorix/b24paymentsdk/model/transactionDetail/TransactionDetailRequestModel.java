/*
 * Request body naming one transaction by id, written under the JSON key tran_id.
 */
package com.jalvorix.b24paymentsdk.model.transactionDetail;

import com.google.gson.annotations.SerializedName;

public class TransactionDetailRequestModel {

    @SerializedName("tran_id")
    private String tranId;

    public TransactionDetailRequestModel(String tranId) {
        this.tranId = tranId;
    }
}
