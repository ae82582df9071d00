package com.jalvorix.b24paymentsdk.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CustomStatusBar {

    @SuppressLint("ObsoleteSdkInt")
    public static void customStatusBar(Activity activity, int color) {

        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Set the status bar color
        window.setStatusBarColor(color);

        // Change the system UI flags depending on how dark the background color is
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isDarkColor(color)) {
                // Dark colors get 0, which clears every system UI visibility flag and keeps light
                // icons. Light colors get the light-status-bar flag, which draws dark icons.
                window.getDecorView().setSystemUiVisibility(0);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
    /**
     * The weighted sum is Rec. 709 luminance over raw 0–255 channels, and alpha is ignored. Pure
     * blue gives 0.0722, which counts as dark; pure green gives 0.7152, which counts as light.
     */
    private static boolean isDarkColor(int color) {
        int red = color >> 16 & 0xFF;
        int green = color >> 8 & 0xFF;
        int blue = color & 0xFF;
        double luminance = (0.2126 * red + 0.7152 * green + 0.0722 * blue) / 255;
        return 1 - luminance >= 0.5; // Adjust threshold as needed
    }
}
