/*
 * Draws a dashed line as a view's background. It uses a line-shaped GradientDrawable whose stroke,
 * dash and gap sizes are converted from dp to pixels by the screen density.
 */
package com.jalvorix.b24paymentsdk.helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class CustomDashLine {
    public static void dashLine(Context context, int color, View view) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.LINE);
        // Convert dp values to pixels dynamically
        int strokeWidth = (int) ((1.0f * context.getResources().getDisplayMetrics().density));
        // The int cast truncates. With density 1.5, dash and gap are 7 px each (7.5 rounded down);
        // at density 2.0 they are 10 px.
        int dashWidth = (int) ((5.0f * context.getResources().getDisplayMetrics().density));
        int dashGap = (int) ((5.0f * context.getResources().getDisplayMetrics().density));
        gd.setStroke(strokeWidth, color, dashWidth, dashGap);
        gd.setDither(true);
        view.setBackground(gd);
    }
}
