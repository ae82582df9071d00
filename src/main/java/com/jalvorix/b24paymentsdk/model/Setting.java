/*
 * Holds one flag that Gson reads from the JSON key display_fee; if the key is missing, the flag
 * stays false.
 */
package com.jalvorix.b24paymentsdk.model;

import com.google.gson.annotations.SerializedName;

public class Setting {

    @SerializedName("display_fee")
    private boolean displayFee;

    public boolean isDisplayFee() {
        return displayFee;
    }

    public void setDisplayFee(boolean displayFee) {
        this.displayFee = displayFee;
    }
}
