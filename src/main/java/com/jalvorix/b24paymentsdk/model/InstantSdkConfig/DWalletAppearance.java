/*
 * Gson-mapped appearance config holding separate light and dark color sets plus English and Khmer
 * font names. DefaultAppearance.setAppearance picks one mode by a dark flag. persist and
 * restoreIfNeeded round-trip the whole object through JSON using these same keys.
 */
package com.jalvorix.b24paymentsdk.model.InstantSdkConfig;

import com.google.gson.annotations.SerializedName;

public class DWalletAppearance {
    /**
     * Either mode may be null after parsing; setAppearance then substitutes an empty DWalletMode.
     */
    @SerializedName("light_mode")
    private DWalletMode lightMode;

    @SerializedName("dark_mode")
    private DWalletMode darkMode;

    /**
     * Copied into DefaultAppearance with no default, so null here stays null there.
     */
    @SerializedName("font_en_name")
    private String fontEnglish;
    @SerializedName("font_km_name")
    private String fontKhmer;

    public DWalletMode getLightMode() {
        return lightMode;
    }

    public void setLightMode(DWalletMode lightMode) {
        this.lightMode = lightMode;
    }

    public DWalletMode getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(DWalletMode darkMode) {
        this.darkMode = darkMode;
    }

    public String getFontKhmer() {
        return fontKhmer;
    }

    public void setFontKhmer(String fontKhmer) {
        this.fontKhmer = fontKhmer;
    }

    public String getFontEnglish() {
        return fontEnglish;
    }

    public void setFontEnglish(String fontEnglish) {
        this.fontEnglish = fontEnglish;
    }
}
