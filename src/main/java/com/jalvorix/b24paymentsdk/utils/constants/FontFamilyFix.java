/*
 * Holds the font resource ids that the SDK uses for Khmer and English text as mutable static
 * fields, with a getter and a setter for each. SetFontFamily is the only switch: it swaps the
 * three English weights between the Poppins and Roboto families and leaves the Khmer ones
 * unchanged. Because the values are shared across the whole process, a change only affects text
 * styled after the call, so it should run before screens read the getters.
 */
package com.jalvorix.b24paymentsdk.utils.constants;

import com.jalvorix.b24paymentsdk.R;

public class FontFamilyFix {
    public static int FONT_KH_REGULAR = R.font.battambang_regular;
    /**
     * Medium Khmer text starts on the same bold Battambang resource as FONT_KH_BOLD.
     */
    public static int FONT_KH_MEDIUM = R.font.battambang_bold;
    public static int FONT_KH_BOLD = R.font.battambang_bold;
    public static int FONT_EN_REGULAR = R.font.roboto_regular;
    public static int FONT_EN_MEDIUM = R.font.roboto_medium;
    public static int FONT_EN_BOLD = R.font.roboto_bold;
    public static int getFontKhRegular() {
        return FONT_KH_REGULAR;
    }

    public static void setFontKhRegular(int fontKhRegular) {
        FONT_KH_REGULAR = fontKhRegular;
    }

    public static int getFontKhMedium() {
        return FONT_KH_MEDIUM;
    }

    public static void setFontKhMedium(int fontKhMedium) {
        FONT_KH_MEDIUM = fontKhMedium;
    }

    public static int getFontKhBold() {
        return FONT_KH_BOLD;
    }

    public static void setFontKhBold(int fontKhBold) {
        FONT_KH_BOLD = fontKhBold;
    }

    public static int getFontEnRegular() {
        return FONT_EN_REGULAR;
    }

    public static void setFontEnRegular(int fontEnRegular) {
        FONT_EN_REGULAR = fontEnRegular;
    }

    public static int getFontEnMedium() {
        return FONT_EN_MEDIUM;
    }

    public static void setFontEnMedium(int fontEnMedium) {
        FONT_EN_MEDIUM = fontEnMedium;
    }

    public static int getFontEnBold() {
        return FONT_EN_BOLD;
    }

    public static void setFontEnBold(int fontEnBold) {
        FONT_EN_BOLD = fontEnBold;
    }

    private static String POPPINS = "Poppins";

    /**
     * Matching is exact and case-sensitive: only "Poppins" selects Poppins, while null, "poppins"
     * or any other name resets English text to Roboto.
     */
    public static void SetFontFamily(String fontNameEn) {
        if (fontNameEn != null && fontNameEn.equals(POPPINS)) {
            FontFamilyFix.setFontEnBold(R.font.poppins_bold);
            FontFamilyFix.setFontEnMedium(R.font.poppins_medium);
            FontFamilyFix.setFontEnRegular(R.font.poppins_regular);
        } else {
            FontFamilyFix.setFontEnBold(R.font.roboto_bold);
            FontFamilyFix.setFontEnMedium(R.font.roboto_medium);
            FontFamilyFix.setFontEnRegular(R.font.roboto_regular);
        }
    }
}
