package com.jalvorix.b24paymentsdk.helper;

import android.graphics.Color;

public class DWalletSetOpacityColor {
    public static int opacityColor(String hexColor, float opacity) {
        // The range is inclusive. For example, 0.5 gives alpha round(127.5) = 128.
        if (opacity < 0.0f || opacity > 1.0f) {
            throw new IllegalArgumentException("Opacity fraction must be between 0.0 and 1.0");
        }

        // Parse the hex color
        int color = Color.parseColor(hexColor);

        // Set the alpha channel based on the fraction (0.0 to 1.0)
        int alpha = Math.round(opacity * 255);

        // Return the color with the applied opacity
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

}
