/*
 * Builds an app-themed confirmation dialog from one inflated layout that holds an icon, two text
 * lines, a cancel button and an OK button. The constructor inflates the layout, caches each view,
 * widens the window and applies rounded backgrounds and colors from DefaultAppearance. Callers
 * then set texts, the icon and click listeners through the setters, and call show. Neither
 * listener setter closes the dialog, so a caller that wants it closed on a click must call dismiss
 * from its own listener.
 */
package com.jalvorix.b24paymentsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.helper.DWalletCustomView;
import com.jalvorix.b24paymentsdk.helper.DWalletTextStyleHelper;
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.model.conts.FontFamilyFix;
import com.jalvorix.b24paymentsdk.model.conts.FontSizeFix;

public class CustomDialog {

    private Dialog dialog;
    private LinearLayoutCompat container;
    private AppCompatImageView icon;
    private AppCompatTextView firstText;
    private AppCompatTextView secondText;
    private AppCompatButton cancel;
    private AppCompatButton buttonOk;

    public CustomDialog(Context context) {
        dialog = new Dialog(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        dialog.setContentView(view);
        container = view.findViewById(R.id.custom_dialog_container);
        icon = view.findViewById(R.id.dialog_icon);
        firstText = view.findViewById(R.id.dialog_first_text);
        secondText = view.findViewById(R.id.dialog_second_text);
        cancel = view.findViewById(R.id.dialog_cancel);
        buttonOk = view.findViewById(R.id.dialog_ok_button);

        // The window is stretched to full width so the container's margins, not the default dialog
        // width, set the card's size; the transparent background lets the rounded card corners
        // show instead of the default window frame.
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // FrameLayout params suit the content frame that setContentView puts the view into;
        // setMargins takes pixels, so the inset of 50 looks smaller on denser screens.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        int margin = 50;
        params.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(params);
        DWalletCustomView.setRoundedBackground(container, DefaultAppearance.getCardColor(), 20.0F);
        DWalletCustomView.setRoundedBackground(buttonOk, DefaultAppearance.getPrimaryColor(), 20.0F);
        // Color.parseColor throws IllegalArgumentException if an appearance value is not a valid
        // color string.
        buttonOk.setTextColor(Color.parseColor(DefaultAppearance.getOnPrimaryColor()));
        cancel.setTextColor(Color.parseColor(DefaultAppearance.getPrimaryLabelColor()));
    }

    public void setButtonCancel(String text) {
        cancel.setAllCaps(false);
        cancel.setTextSize(FontSizeFix.CONTENT_TEXT);
        cancel.setText(text);
    }

    public void setButtonOKText(String text) {
        buttonOk.setAllCaps(false);
        buttonOk.setTextSize(FontSizeFix.CONTENT_TEXT);
        buttonOk.setText(text);
    }

    public void setOnOkButtonClickListener(final View.OnClickListener onClickListener) {
        buttonOk.setOnClickListener(onClickListener);
    }

    public void setOnCancelClickListener(final View.OnClickListener onClickListener) {
        cancel.setOnClickListener(onClickListener);
    }

    /**
     * Collapses the view by setting its height to 0 rather than changing its visibility; passing
     * false does nothing and never restores a view collapsed earlier.
     */
    public void removeFirstText(boolean isRemove) {
        if (isRemove) {
            final ViewGroup.LayoutParams params = firstText.getLayoutParams();
            params.height = 0;
            firstText.setLayoutParams(params);
        }
    }

    /**
     * Language "km" selects the Khmer regular font and any other code the English one; language
     * must not be null because equals is called on it.
     */
    public void setFirstText(final Context context, final String language, final String text, final String textColor) {
        DWalletTextStyleHelper.styleTextView(this.firstText,
                language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR,
                FontSizeFix.TRAN_TEXT, textColor, text, context);
    }

    /**
     * Same language rule as setFirstText, but with medium-weight fonts and the CONTENT_TEXT size.
     */
    public void setSecondText(final Context context, final String language, final String text, final String textColor) {
        DWalletTextStyleHelper.styleTextView(this.secondText,
                language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM,
                FontSizeFix.CONTENT_TEXT, textColor, text, context);
    }

    /**
     * If no drawable is returned, the icon keeps its previous image and tint; otherwise iconTint
     * is parsed as a color string and applied as a color filter, throwing if it is invalid.
     */
    public void setIconDrawable(final Context context, final @DrawableRes int resId, final String iconTint) {
        final Drawable iconDrawable = context.getDrawable(resId);
        if (iconDrawable != null) {
            icon.setImageDrawable(iconDrawable);
            icon.setColorFilter(Color.parseColor(iconTint));
        }
    }

    /**
     * Setters act on the cached views, so they also take effect while the dialog is already
     * showing.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
