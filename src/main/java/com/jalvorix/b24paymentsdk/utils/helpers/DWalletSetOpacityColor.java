/*
 * Turns a hex color string and an opacity fraction into a packed ARGB int. The RGB channels are
 * kept and alpha is replaced; a missing or unparseable color falls back to black at the same
 * opacity.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.graphics.Color;

public class DWalletSetOpacityColor {
    public static int opacityColor(String hexColor, float opacityFraction) {
        if (opacityFraction < 0 || opacityFraction > 1) {
            throw new IllegalArgumentException("Opacity fraction must be between 0.0 and 1.0");
        }
        if (hexColor == null || hexColor.isEmpty()) {
            // Alpha is the fraction scaled to 0–255 and rounded, e.g. 0.5 × 255 = 127.5, which
            // rounds to 128.
            int alpha = Math.round(opacityFraction * 255);
            return Color.argb(alpha, 0, 0, 0);
        }
        try {
            int baseColor = Color.parseColor(hexColor);
            int alpha = Math.round(opacityFraction * 255);
            int red = Color.red(baseColor);
            int green = Color.green(baseColor);
            int blue = Color.blue(baseColor);
            return Color.argb(alpha, red, green, blue);
        } catch (IllegalArgumentException e) {
                return  Color.argb(Math.round(opacityFraction * 255),0,0,0);
        }
    }
}
