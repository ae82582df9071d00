/*
 * Reply of the instant SDK config call; it carries the appearance (light and dark colours and font
 * names) under the JSON key appearance.
 */
package com.jalvorix.b24paymentsdk.model.InstantSdkConfig;

import com.google.gson.annotations.SerializedName;

public class InstantConfigResponseModel {

    @SerializedName("appearance")
    private DWalletAppearance appearance;

    public DWalletAppearance getAppearance() {
        return appearance;
    }
}
