/*
 * Keeps one process-wide theme as static strings: hex colors and two font names. setAppearance
 * copies one mode of a DWalletAppearance into these fields, using built-in defaults for null or
 * empty values, and marks the state initialized. persist saves the config and the dark flag to
 * SharedPreferences. restoreIfNeeded reads them back and replays setAppearance only if nothing has
 * been applied yet in this process. Getters called before either of these return the field
 * initializers.
 */
package com.jalvorix.b24paymentsdk.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvorix.b24paymentsdk.model.InstantSdkConfig.DWalletAppearance;
import com.jalvorix.b24paymentsdk.model.InstantSdkConfig.DWalletMode;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Implements Serializable but has only static members, so serializing an instance carries none of
 * the theme values.
 */
public class DefaultAppearance implements Serializable {

    public static String getPrimaryColor() {
        return primaryColor;
    }

    public static void setPrimaryColor(String primaryColor) {
        DefaultAppearance.primaryColor = primaryColor;
    }

    public static String getScreenBgColor() {
        return screenBgColor;
    }

    public static void setScreenBgColor(String screenBgColor) {
        DefaultAppearance.screenBgColor = screenBgColor;
    }

    public static String getPrimaryLabelColor() {
        return primaryLabelColor;
    }

    public static void setPrimaryLabelColor(String primaryLabelColor) {
        DefaultAppearance.primaryLabelColor = primaryLabelColor;
    }

    public static String getSecondaryLabelColor() {
        return secondaryLabelColor;
    }

    public static void setSecondaryLabelColor(String secondaryLabelColor) {
        DefaultAppearance.secondaryLabelColor = secondaryLabelColor;
    }

    public static String getCardColor() {
        return cardColor;
    }

    public static void setCardColor(String cardColor) {
        DefaultAppearance.cardColor = cardColor;
    }

    public static String getOnPrimaryColor() {
        return onPrimaryColor;
    }

    public static void setOnPrimaryColor(String onPrimaryColor) {
        DefaultAppearance.onPrimaryColor = onPrimaryColor;
    }

    public static String getDangerColor() {
        return dangerColor;
    }

    public static void setDangerColor(String dangerColor) {
        DefaultAppearance.dangerColor = dangerColor;
    }

    public static String getWarningColor() {
        return warningColor;
    }

    public static void setWarningColor(String warningColor) {
        DefaultAppearance.warningColor = warningColor;
    }

    public static String getFontEnglish() {
        return fontEnglish;
    }

    public static void setFontEnglish(String fontEnglish) {
        DefaultAppearance.fontEnglish = fontEnglish;
    }

    public static String getFontKhmer() {
        return fontKhmer;
    }

    public static void setFontKhmer(String fontKhmer) {
        DefaultAppearance.fontKhmer = fontKhmer;
    }

    /**
     * These are the values returned before setAppearance runs; setAppearance uses the same
     * literals as its fallbacks, so an empty mode reproduces them.
     */
    private static String primaryColor = "#0064EF";
    private static String screenBgColor = "#F2F2F2";
    private static String primaryLabelColor = "#06417D";
    private static String secondaryLabelColor = "#06417D";
    private static String cardColor = "#FFFFFF";
    private static String onPrimaryColor = "#FFFFFF";
    private static String dangerColor = "#FE608A";
    private static String warningColor = "#FFC668";

    public static String getIndicatorColor() {
        return indicatorColor;
    }

    public static void setIndicatorColor(String indicatorColor) {
        DefaultAppearance.indicatorColor = indicatorColor;
    }

    /**
     * Not configurable through DWalletMode: setAppearance overwrites it with a fixed value picked
     * only by the dark flag, #E0E0E0 for dark and #DDDDDD for light.
     */
    private static String indicatorColor = "#DDDDDD";

    public static String getSuccessColor() {
        return successColor;
    }

    public static void setSuccessColor(String successColor) {
        DefaultAppearance.successColor = successColor;
    }

    private static String successColor = "#17A865";

    /**
     * Has no initializer, so it stays null until setAppearance copies a non-empty
     * wallet_card_color; null means no wallet-specific card color was given.
     */
    private static String walletCardColor;

    public static String getWalletCardColor() {
        return walletCardColor;
    }

    public static void setWalletCardColor(String walletCardColor) {
        DefaultAppearance.walletCardColor = walletCardColor;
    }

    /**
     * Public non-final statics that setAppearance never touches, so they keep these values in both
     * modes unless a caller reassigns them.
     */
    public static String BG_ERR = "#FAEEEE";
    public static String BG_SUCCESS = "#EBFCF6";

    /**
     * Public and copied straight from the config with no fallback, so they can be null even after
     * setAppearance.
     */
    public static String fontEnglish;

    public static String fontKhmer;

    /**
     * dWalletAppearance must be non-null. Only the mode matching isDarkMode is read and the other
     * is ignored. Each color is taken from the mode when it is non-null and non-empty, and
     * otherwise from the hard-coded default.
     */
    public static void setAppearance(DWalletAppearance dWalletAppearance, boolean isDarkMode) {
        fontEnglish = dWalletAppearance.getFontEnglish();
        FontFamilyFix.SetFontFamily(fontEnglish);
        fontKhmer = dWalletAppearance.getFontKhmer();
        if(isDarkMode) {
            DWalletMode mode = dWalletAppearance.getDarkMode();
            // A missing mode becomes an all-null DWalletMode, so every color below falls back to
            // its default instead of throwing.
            if (mode == null) mode = new DWalletMode();
            // Example: a primary_color of "" fails the isEmpty check and yields "#0064EF", while
            // "#112233" is kept as is with no format check.
            primaryColor = (mode.getPrimaryColor() != null && !mode.getPrimaryColor().isEmpty()) ? mode.getPrimaryColor() : "#0064EF";
            screenBgColor = (mode.getScreenBgColor() != null && !mode.getScreenBgColor().isEmpty()) ? mode.getScreenBgColor() : "#F2F2F2";
            primaryLabelColor = (mode.getPrimaryLabelColor() != null && !mode.getPrimaryLabelColor().isEmpty()) ? mode.getPrimaryLabelColor() : "#06417D";
            secondaryLabelColor = (mode.getSecondaryLabelColor() != null && !mode.getSecondaryLabelColor().isEmpty()) ? mode.getSecondaryLabelColor() : "#06417D";
            cardColor = (mode.getCardColor() != null && !mode.getCardColor().isEmpty()) ? mode.getCardColor() : "#FFFFFF";
            onPrimaryColor = (mode.getOnPrimaryColor() != null && !mode.getOnPrimaryColor().isEmpty()) ? mode.getOnPrimaryColor() : "#FFFFFF";
            dangerColor = (mode.getDangerColor() != null && !mode.getDangerColor().isEmpty()) ? mode.getDangerColor() : "#FE608A";
            warningColor = (mode.getWarningColor() != null && !mode.getWarningColor().isEmpty()) ? mode.getWarningColor() : "#FFC668";
            successColor = (mode.getSuccessColor() != null && !mode.getSuccessColor().isEmpty()) ? mode.getSuccessColor() : "#17A865";
            // Falls back to null rather than to a color, so a wallet card color from an earlier
            // call is cleared when the new mode omits it.
            walletCardColor = (mode.getWalletCardColor() != null && !mode.getWalletCardColor().isEmpty()) ? mode.getWalletCardColor() : null;
            indicatorColor = "#E0E0E0";
        } else {
            // Same rules as the dark branch, applied to the light mode; only the fixed indicator
            // value differs.
            DWalletMode mode = dWalletAppearance.getLightMode();
            if (mode == null) mode = new DWalletMode();
            primaryColor = (mode.getPrimaryColor() != null && !mode.getPrimaryColor().isEmpty()) ? mode.getPrimaryColor() : "#0064EF";
            screenBgColor = (mode.getScreenBgColor() != null && !mode.getScreenBgColor().isEmpty()) ? mode.getScreenBgColor() : "#F2F2F2";
            primaryLabelColor = (mode.getPrimaryLabelColor() != null && !mode.getPrimaryLabelColor().isEmpty()) ? mode.getPrimaryLabelColor() : "#06417D";
            secondaryLabelColor = (mode.getSecondaryLabelColor() != null && !mode.getSecondaryLabelColor().isEmpty()) ? mode.getSecondaryLabelColor() : "#06417D";
            cardColor = (mode.getCardColor() != null && !mode.getCardColor().isEmpty()) ? mode.getCardColor() : "#FFFFFF";
            onPrimaryColor = (mode.getOnPrimaryColor() != null && !mode.getOnPrimaryColor().isEmpty()) ? mode.getOnPrimaryColor() : "#FFFFFF";
            dangerColor = (mode.getDangerColor() != null && !mode.getDangerColor().isEmpty()) ? mode.getDangerColor() : "#FE608A";
            warningColor = (mode.getWarningColor() != null && !mode.getWarningColor().isEmpty()) ? mode.getWarningColor() : "#FFC668";
            successColor = (mode.getSuccessColor() != null && !mode.getSuccessColor().isEmpty()) ? mode.getSuccessColor() : "#17A865";
            walletCardColor = (mode.getWalletCardColor() != null && !mode.getWalletCardColor().isEmpty()) ? mode.getWalletCardColor() : null;
            indicatorColor = "#DDDDDD";
        }
        // Set only here and never reset, so once any appearance is applied, restoreIfNeeded does
        // nothing for the rest of the process.
        initialized = true;
    }

    private static boolean initialized = false;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Stores the whole config, with both modes, as Gson JSON plus the dark flag, under the same
     * file and keys that restoreIfNeeded reads. apply() writes asynchronously and any exception is
     * swallowed, so a failed save goes unnoticed. It does not change the in-memory theme;
     * setAppearance does that.
     */
    public static void persist(Context context, DWalletAppearance dWalletAppearance, boolean isDarkMode) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
            prefs.edit()
                    .putString("d-appearance-json", new Gson().toJson(dWalletAppearance))
                    .putBoolean("d-mode", isDarkMode)
                    .apply();
        } catch (Exception ignored) {}
    }

    /**
     * Rebuilds the theme from the last persist call. It returns with the current values untouched
     * if the theme is already initialized, if no JSON was saved, or if parsing throws, because
     * that exception is swallowed.
     */
    public static void restoreIfNeeded(Context context) {
        if (initialized) return;
        try {
            SharedPreferences prefs = context.getSharedPreferences("wallet-sharepref", Context.MODE_PRIVATE);
            String json = prefs.getString("d-appearance-json", null);
            if (json == null || json.isEmpty()) return;
            // Use Gson to parse, then call setAppearance with the saved dark/light mode.
            DWalletAppearance appearance = new Gson().fromJson(json, DWalletAppearance.class);
            if (appearance != null) {
                // A missing flag is read as light mode.
                boolean isDark = prefs.getBoolean("d-mode", false);
                setAppearance(appearance, isDark);
            }
        } catch (Exception ignored) {}
    }
}
