/*
 * Checkout page settings: whether to show the success page after payment, and the alert and
 * secondary background colours for light and dark mode, which CustomTheme reads (its defaults
 * apply to any missing colour). Serializable because it travels as an intent extra; it is also
 * stored as JSON in preferences.
 */
package com.jalvorix.b24paymentsdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckoutPageConfigModel implements Serializable {

    @SerializedName("display_success_page")
    private boolean displaySuccessPage;

    @SerializedName("light_mode")
    private ModeColors lightMode;

    @SerializedName("dark_mode")
    private ModeColors darkMode;

    public CheckoutPageConfigModel() {
    }

    public boolean isDisplaySuccessPage() {
        return displaySuccessPage;
    }

    public ModeColors getLightMode() {
        return lightMode;
    }

    public ModeColors getDarkMode() {
        return darkMode;
    }

    /**
     * One mode's colours as "#RRGGBB" or "#AARRGGBB" text; any of them may be null.
     */
    public static class ModeColors implements Serializable {

        @SerializedName("alert_text_color")
        private String alertTextColor;

        @SerializedName("alert_background_color")
        private String alertBackgroundColor;

        @SerializedName("secondary_background_color")
        private String secondaryBackgroundColor;

        public String getAlertTextColor() {
            return alertTextColor;
        }

        public String getAlertBackgroundColor() {
            return alertBackgroundColor;
        }

        public String getSecondaryBackgroundColor() {
            return secondaryBackgroundColor;
        }
    }
}
