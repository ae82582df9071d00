/*
 * Shows a Snackbar whose content is replaced by a custom layout holding an icon and a message,
 * with the message font chosen for the given language. The default Snackbar is created with empty
 * text. Its layout is then recoloured, given zero margins and handed the inflated view as an extra
 * child before show() runs. A null view has no parent to show in, so nothing is shown.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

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
    public static void showSnackbar(Context context, @Nullable View view, int image, String desc, int textColor, int color, int duration, String language) {
        if (view == null) return;
        Snackbar customSnackbar = Snackbar.make(view, "", duration);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) customSnackbar.getView();
        // Inflating with a null parent drops the root's layout_ attributes, so addView later gives
        // the view the Snackbar layout's default params.
        View customView = LayoutInflater.from(context).inflate(R.layout.snackbar_success_custom_layout, null);
        customView.setBackgroundColor(color);
        snackbarLayout.setBackgroundColor(color);
        // The cast assumes the Snackbar's parent supplies margin layout params; setting them to
        // zero removes the gap around the bar.
        ViewGroup.MarginLayoutParams parentLayoutParams = (ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams();
        parentLayoutParams.setMargins(
                0,0, 0, 0);
        snackbarLayout.setLayoutParams(parentLayoutParams);
        snackbarLayout.addView(customView);
        SetFont setFont = new SetFont();
        Typeface typeface = setFont.setFont(context, language);
        AppCompatTextView descTxt = customView.findViewById(R.id.custom_snackbar_desc_success);
        descTxt.setTypeface(typeface);
        descTxt.setText(desc);
        descTxt.setTextColor(textColor);
        AppCompatImageView iconImg = customView.findViewById(R.id.custom_snackbar_icon_success);
        iconImg.setImageResource(image);
        customSnackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        customSnackbar.show();
    }

}
