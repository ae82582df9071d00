/*
 * Socket message model in which Gson reads the transactionId JSON key into the field tranNo,
 * because the annotation maps the key to that name.
 */
package com.jalvorix.b24paymentsdk.socketIO.model;

import com.google.gson.annotations.SerializedName;

public class SocketRespModel {
    @SerializedName("transactionId")
    private String tranNo;

    public String getTranNo() {
        return tranNo;
    }

    public void setTranNo(String tranNo) {
        this.tranNo = tranNo;
    }
}
