/*
 * Checkout colours for one mode: alert text and background (the "already paid" snackbar) and the
 * secondary background (the bottom sheet). getThemeFromAPI takes them from the page config's dark
 * or light colours and uses a fixed "#RRGGBB" default for each one the config lacks, so an empty
 * config still gives a usable theme.
 */
package com.jalvorix.b24paymentsdk.theme;

import com.jalvorix.b24paymentsdk.model.CheckoutPageConfigModel;

public class CustomTheme {

    private final String alertTextColor;
    private final String alertBackgroundColor;
    private final String secondaryBackgroundColor;

    private CustomTheme(String alertTextColor, String alertBackgroundColor, String secondaryBackgroundColor) {
        this.alertTextColor = alertTextColor;
        this.alertBackgroundColor = alertBackgroundColor;
        this.secondaryBackgroundColor = secondaryBackgroundColor;
    }

    /**
     * isDarkMode is the caller's dark-mode flag (stored under the pref name is-light-mode).
     */
    public static CustomTheme getThemeFromAPI(boolean isDarkMode, CheckoutPageConfigModel config) {
        CheckoutPageConfigModel.ModeColors mode = null;
        if (config != null) {
            mode = isDarkMode ? config.getDarkMode() : config.getLightMode();
        }
        if (mode == null) mode = new CheckoutPageConfigModel.ModeColors();
        if (isDarkMode) {
            return new CustomTheme(
                    orDefault(mode.getAlertTextColor(), "#FFFFFF"),
                    orDefault(mode.getAlertBackgroundColor(), "#17A865"),
                    orDefault(mode.getSecondaryBackgroundColor(), "#1E1E1E"));
        }
        return new CustomTheme(
                orDefault(mode.getAlertTextColor(), "#000000"),
                orDefault(mode.getAlertBackgroundColor(), "#EBFCF6"),
                orDefault(mode.getSecondaryBackgroundColor(), "#FFFFFF"));
    }

    private static String orDefault(String color, String fallback) {
        return (color != null && !color.isEmpty()) ? color : fallback;
    }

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
