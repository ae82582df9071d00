/*
 * Replaces a view's background with a horizontal dashed line in the given colour.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class CustomDashLine {
    public static void dashLine(Context context, int color, View view) {
        GradientDrawable dashedLine = new GradientDrawable();
        dashedLine.setShape(GradientDrawable.LINE);
        
        // Sizes scale by density and are truncated: at density 2.75 the stroke is 2 px, and each
        // dash and each gap is 13 px.
        int borderWidthPixels = (int) (1 * context.getResources().getDisplayMetrics().density);
        int dashAndGapPixels = (int) (5 * context.getResources().getDisplayMetrics().density);
        
        dashedLine.setStroke(borderWidthPixels, color, dashAndGapPixels, dashAndGapPixels);
        dashedLine.setDither(true);
        view.setBackground(dashedLine);
    }

}
