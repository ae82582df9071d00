/*
 * Request body naming one payment method by id, written under the JSON key id.
 */
package com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail;

import com.google.gson.annotations.SerializedName;

public class InstantPMDRequestModel {

    @SerializedName("id")
    private String id;

    public InstantPMDRequestModel(String id) {
        this.id = id;
    }
}
