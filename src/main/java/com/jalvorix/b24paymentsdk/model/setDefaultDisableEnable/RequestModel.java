/*
 * Request body holding one already encrypted string under the JSON key encrypted; it has no
 * accessors.
 */
package com.jalvorix.b24paymentsdk.model.setDefaultDisableEnable;

import com.google.gson.annotations.SerializedName;

public class RequestModel {
    @SerializedName("encrypted")
    private String encrypted;
    public RequestModel(String encrypted) {
        this.encrypted = encrypted;
    }
}
