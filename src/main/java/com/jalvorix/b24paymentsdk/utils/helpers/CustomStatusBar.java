/*
 * Colours the status bar and picks light or dark icons so they stay readable. Every public entry
 * point leads into customStatusBar(Activity, int, IconMode): hex strings are parsed by
 * safeParseColor with a fallback colour, and AUTO mode derives the icon shade from isLightColor.
 * Icons are applied through WindowInsetsController on Android 11 and up and through system UI
 * visibility flags on 6 to 10. Below 6 only the colour is set and the icons stay as they are.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

public class CustomStatusBar {

    public enum IconMode { AUTO, LIGHT, DARK }

    public static void customStatusBar(Activity activity, int color) {
        customStatusBar(activity, color, IconMode.AUTO);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void customStatusBar(Activity activity, int color, IconMode iconMode) {
        if (activity == null) return;

        Window window = activity.getWindow();
        // Without this flag the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);

        // Quyết định màu icon status bar (sáng/tối)
        boolean darkIcons;
        // iconMode must be non-null, because a switch on a null enum throws NullPointerException;
        // applyFromApiTheme maps null to AUTO, but customStatusBarHex passes the value through
        // unchanged.
        switch (iconMode) {
            case LIGHT:
                darkIcons = false; // icon trắng
                break;
            case DARK:
                darkIcons = true;  // icon đen
                break;
            case AUTO:
            default:
                darkIcons = isLightColor(color); // nền sáng → icon tối
                break;
        }

        // Áp icon đúng phiên bản Android
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                int appearance = controller.getSystemBarsAppearance();
                if (darkIcons) {
                    appearance |= WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                } else {
                    appearance &= ~WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                }
                // The mask limits the update to the light-status-bar bit, so all other appearance
                // bits are kept.
                controller.setSystemBarsAppearance(
                        appearance,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                );
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Clears the light-status-bar bit and sets it again only for dark icons, leaving the
            // other visibility flags as they were.
            flags = (flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) |
                    (darkIcons ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void customStatusBarHex(Activity activity, String hexColor, IconMode iconMode) {
        int color = safeParseColor(hexColor, Color.BLACK);
        customStatusBar(activity, color, iconMode);
    }

    public static void applyFromApiTheme(Activity activity,
                                         String lightModeBg,
                                         String darkModeBg,
                                         boolean isDarkMode,
                                         IconMode iconMode) {
        String chosen = isDarkMode ? darkModeBg : lightModeBg;

        // A blank chosen string falls back to the other mode's colour, but an unparseable one
        // still ends up as black in safeParseColor. Example: in dark mode with darkModeBg null and
        // lightModeBg "#FFFFFF", the bar uses white.
        if (isNullOrEmpty(chosen)) {
            // fallback ưu tiên light → dark → black
            chosen = !isNullOrEmpty(lightModeBg)
                    ? lightModeBg
                    : (!isNullOrEmpty(darkModeBg) ? darkModeBg : "#000000");
        }

        customStatusBarHex(activity, chosen, iconMode == null ? IconMode.AUTO : iconMode);
    }

    public static void applyScreenBgWithLabelContrast(Activity activity,
                                                      String screenBgColor,
                                                      String primaryLabelColor) {
        if (activity == null) return;

        int bg = safeParseColor(screenBgColor, Color.WHITE);
        int text = safeParseColor(primaryLabelColor, 0xFF222222); // mặc định xám đậm

        // Xác định nền sáng hay tối
        boolean bgIsLight = isLightColor(bg);
        boolean textIsLight = isLightColor(text);

        // Chọn icon status bar theo độ sáng của nền
        IconMode iconMode;
        // This choice matches what AUTO would compute from the same colour.
        if (bgIsLight) {
            iconMode = IconMode.DARK; // nền sáng → icon tối
        } else {
            iconMode = IconMode.LIGHT; // nền tối → icon trắng
        }

        customStatusBar(activity, bg, iconMode);
    }

    // ---------------- Helpers ----------------

    private static int safeParseColor(String color, int fallback) {
        if (isNullOrEmpty(color)) return fallback;
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException on unknown text, which is caught here.
            return Color.parseColor(color.trim());
        } catch (Exception ignored) {
            return fallback; // không crash khi API trả format lạ
        }
    }

    private static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // Ước lượng độ sáng theo hệ số 0.2126 / 0.7152 / 0.0722
    private static boolean isLightColor(@ColorInt int color) {
        // Alpha is ignored. Examples: white scores 1.0 and yellow (255,255,0) scores 0.928, both
        // light; pure red scores 0.213 and mid grey 0x808080 about 0.502, both dark.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        double luminance = (0.2126 * r + 0.7152 * g + 0.0722 * b) / 255; // 0..1
        return luminance > 0.7; // >0.7 coi là nền sáng
    }
}
