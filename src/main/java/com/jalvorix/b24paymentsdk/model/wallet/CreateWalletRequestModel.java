/*
 * Request body wrapping one encrypted string under the JSON key encrypted. The constructor sets
 * it, and setEncrypted can replace it before serialization.
 */
package com.jalvorix.b24paymentsdk.model.wallet;

import com.google.gson.annotations.SerializedName;

public class CreateWalletRequestModel {

    @SerializedName("encrypted")
    private String encrypted;

    public void setEncrypted(String encrypted) {
        this.encrypted = encrypted;
    }

    public CreateWalletRequestModel(String encrypted) {
        this.encrypted = encrypted;
    }
}
