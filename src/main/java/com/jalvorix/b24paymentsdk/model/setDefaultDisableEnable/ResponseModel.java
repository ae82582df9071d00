/*
 * Reply of the write calls (rename, enable/disable, set default, top up). Only top up fills the
 * JSON key encrypted, an EncryptionUtil text that decrypts to an InitSDKResponseModel JSON.
 */
package com.jalvorix.b24paymentsdk.model.setDefaultDisableEnable;

import com.google.gson.annotations.SerializedName;

public class ResponseModel {

    @SerializedName("encrypted")
    private String encrypted;

    public String getEncrypted() {
        return encrypted;
    }
}
