/*
 * Hex colour string helpers: one moves a trailing alpha pair to the front, and the other builds a
 * half-transparent variant.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

public class ConvertColorHexa {
    public static String convertHex(String inputHex) {
        if (inputHex.length() > 8) {
            inputHex = inputHex.replace("#", "");
            // Example: "#11223344" loses its '#', then "44" + "112233" gives "#44112233"; shorter
            // inputs such as "#112233" come back unchanged, and null input throws on length().
            String outputHex = inputHex.substring(6) + inputHex.substring(0, 6);
            outputHex = "#" + outputHex;
            return outputHex;
        }
        return inputHex;
    }

    public static String getFiftyPercentColor(String colorCode) {
        String fallbackColor;
        if (colorCode == null || colorCode.isEmpty()) {
            fallbackColor = "#80CCCCCC";
        } else {
            // The 80 prefix is alpha 128 of 255, and both "#112233" and "#11223344" give
            // "#80112233".
            if (colorCode.length() < 8) {
                colorCode = colorCode.replace("#", "");
                return "#80" + colorCode;
            } else {
                colorCode = colorCode.replace("#", "");
                return "#80" + colorCode.substring(0, 6);
            }
        }
        return fallbackColor;
    }
}
