/*
 * Shows a Snackbar whose visible content is an inflated custom layout with an icon and a label.
 * The Snackbar is made with empty text, and the custom view is added to its layout. It then gets
 * the caller's colors, a typeface chosen by language, and slide animation.
 */
package com.jalvorix.b24paymentsdk.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalvorix.b24paymentsdk.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class CustomSnackbar {

    @SuppressLint("RestrictedApi")
    public static void showSnackbar(Context context, @Nullable View parent, int image, String text, int textColor, int backgroundColor, int duration, String language) {
        // A null parent has nothing to show in, so nothing is shown.
        if (parent == null) return;
        // Create an empty snackbar to host the custom view
        Snackbar customSnackbar = Snackbar.make(parent, "", duration);
        // The cast lets a custom child be added to the Snackbar's own view.
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) customSnackbar.getView();
        // Inflate our custom view
        @SuppressLint("InflateParams") View snackbarView = LayoutInflater.from(context).inflate(R.layout.snackbar_success_custom_layout, null);
        snackbarView.setBackgroundColor(backgroundColor);
        // Both views get the same color, so the Snackbar's default background never shows around
        // the custom view.
        snackbarLayout.setBackgroundColor(backgroundColor);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams();
        // Zeroing the margins makes the bar span edge to edge. This needs the layout params to be
        // MarginLayoutParams, or the cast throws ClassCastException.
        params.setMargins(0, 0, 0, 0);
        snackbarLayout.setLayoutParams(params);
        // Add the view to the Snackbar's layout
        snackbarLayout.addView(snackbarView);

        SetFont font = new SetFont();
        // The typeface comes from SetFont for the given language string and is applied to the
        // label below.
        Typeface typeface = font.setFont(context,language);

        // Description label
        AppCompatTextView snackbardesc =  snackbarView.findViewById(R.id.custom_snackbar_desc_success);
        snackbardesc.setTypeface(typeface);
        snackbardesc.setText(text);
        snackbardesc.setTextColor(textColor);

        // Icon
        AppCompatImageView icon_snackbar =  snackbarView.findViewById(R.id.custom_snackbar_icon_success);
        // The image argument is a drawable resource id.
        icon_snackbar.setImageResource(image);

        // The animation mode is set before show(), because the mode is read when the bar animates
        // in.
        customSnackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        customSnackbar.show();

    }
}
