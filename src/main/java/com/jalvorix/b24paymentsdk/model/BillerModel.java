/*
 * The merchant being paid at checkout: English and Khmer name and a logo URL. Serializable because
 * it travels as an intent extra; it is also stored as JSON in preferences.
 */
package com.jalvorix.b24paymentsdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillerModel implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("name_kh")
    private String nameKh = "";

    @SerializedName("logo")
    private String logo = "";

    public BillerModel() {
    }

    public String getName() {
        return name;
    }

    public String getNameKh() {
        return nameKh;
    }

    public String getLogo() {
        return logo;
    }
}
