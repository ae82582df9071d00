package com.jalvorix.b24paymentsdk.helper;

public class ConvertColorHexa {
    /**
     * Strings longer than 8 characters are read as "#RRGGBBAA" and turned into "#AARRGGBB", the
     * order Android's Color.parseColor expects. Anything of 8 characters or fewer, such as
     * "#RRGGBB", comes back unchanged.
     */
    public static String convertHex(String hexString) {
        if (hexString.length() > 8) {
            // Remove "#" symbol
            hexString = hexString.replace("#", "");

            // Rearrange the string: Move everything after the first 6 characters to the front
            String rearrangedHex = hexString.substring(6) + hexString.substring(0, 6);

            // Add the "#" symbol back
            rearrangedHex = "#" + rearrangedHex;

            return rearrangedHex;
        } else {
            return hexString;
        }
    }

    public static String getFiftyPercentColor(String hexString) {

        // Fallback for null or empty input: light gray at alpha 0x80 (128 of 255, about 50%).
        String fiftyPercentColor = "#80CCCCCC";

        if (hexString == null || hexString.isEmpty()) {
            return fiftyPercentColor;
        }
        // If hexString length is less than 8, add 50% transparency to it
        if (hexString.length() < 8) {
            hexString = hexString.replace("#", "");
            return "#80" + hexString;  // Add 50% transparency
        }

        // Otherwise keep only the first 6 characters after removing "#"
        hexString = hexString.replace("#", "");
        return "#80" + hexString.substring(0, 6);  // Add 50% transparency while removing the extra characters

    }

}
