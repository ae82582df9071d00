/*
 * Holds one theme's color strings, each bound by Gson to a snake_case JSON key. Any field may be
 * null or empty. DefaultAppearance.setAppearance treats both cases as absent and substitutes its
 * own default, so an empty string behaves like an unset value. The values are meant to be color
 * text such as "#0064EF", but nothing here checks their format.
 */
package com.jalvorix.b24paymentsdk.model.InstantSdkConfig;

import com.google.gson.annotations.SerializedName;

/**
 * The implicit no-arg constructor gives an all-null instance. setAppearance uses it when a mode is
 * missing, so every color then takes its default.
 */
public class DWalletMode {
    /**
     * Null or empty makes setAppearance fall back to "#0064EF"; any other string, valid or not, is
     * used as given.
     */
    @SerializedName("primary_color")
    private String primaryColor;

    @SerializedName("screen_bg_color")
    private String screenBgColor;

    @SerializedName("primary_label_color")
    private String primaryLabelColor;

    @SerializedName("secondary_label_color")
    private String secondaryLabelColor;

    @SerializedName("card_color")
    private String cardColor;

    @SerializedName("on_primary_color")
    private String onPrimaryColor;

    @SerializedName("danger_color")
    private String dangerColor;

    @SerializedName("warning_color")
    private String warningColor;
    /**
     * Falls back to "#17A865" when null or empty, the same default in light and dark mode.
     */
    @SerializedName("success_color")
    private String successColor;

    /**
     * Unlike the other colors, this has no fallback: null or empty leaves DefaultAppearance's
     * wallet card color null, clearing any earlier value.
     */
    @SerializedName("wallet_card_color")
    private String walletCardColor;

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getScreenBgColor() {
        return screenBgColor;
    }

    public void setScreenBgColor(String screenBgColor) {
        this.screenBgColor = screenBgColor;
    }

    public String getPrimaryLabelColor() {
        return primaryLabelColor;
    }

    public void setPrimaryLabelColor(String primaryLabelColor) {
        this.primaryLabelColor = primaryLabelColor;
    }

    public String getSecondaryLabelColor() {
        return secondaryLabelColor;
    }

    public void setSecondaryLabelColor(String secondaryLabelColor) {
        this.secondaryLabelColor = secondaryLabelColor;
    }

    public String getCardColor() {
        return cardColor;
    }

    public void setCardColor(String cardColor) {
        this.cardColor = cardColor;
    }

    public String getOnPrimaryColor() {
        return onPrimaryColor;
    }

    public void setOnPrimaryColor(String onPrimaryColor) {
        this.onPrimaryColor = onPrimaryColor;
    }

    public String getDangerColor() {
        return dangerColor;
    }

    public void setDangerColor(String dangerColor) {
        this.dangerColor = dangerColor;
    }

    public String getWarningColor() {
        return warningColor;
    }

    public void setWarningColor(String warningColor) {
        this.warningColor = warningColor;
    }

    public String getSuccessColor() {
        return successColor;
    }

    public void setSuccessColor(String successColor) {
        this.successColor = successColor;
    }

    public String getWalletCardColor() {
        return walletCardColor;
    }

    public void setWalletCardColor(String walletCardColor) {
        this.walletCardColor = walletCardColor;
    }
}
