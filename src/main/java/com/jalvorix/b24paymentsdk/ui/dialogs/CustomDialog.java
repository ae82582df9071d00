/*
 * Builds and controls a two-button alert dialog from a fixed layout, themed with the colours held
 * by DefaultAppearance. The constructor inflates the layout, finds every child view once and
 * applies window sizing, margins and colours. The setters then fill in text, fonts, icon and click
 * handlers on those same views, normally before show is called. Nothing here closes the dialog on
 * a button click, so each listener must call dismiss if the dialog should close.
 */
package com.jalvorix.b24paymentsdk.ui.dialogs;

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
import com.jalvorix.b24paymentsdk.local.DefaultAppearance;
import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.FontSizeFix;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletCustomView;
import com.jalvorix.b24paymentsdk.utils.helpers.DWalletTextStyleHelper;

public class CustomDialog {

    private final Dialog dialog;
    private final LinearLayoutCompat container;
    private final AppCompatTextView firstText;
    private final AppCompatTextView secondText;
    private final AppCompatImageView icon;
    private final AppCompatButton buttonOk;
    private final AppCompatButton cancel;

    public CustomDialog(Context context) {

        dialog = new Dialog(context);

        // Inflated with a null parent, so the root's layout attributes are dropped; width and
        // margins are therefore set again in code below.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        dialog.setContentView(view);

        container = view.findViewById(R.id.custom_dialog_container);
        icon = view.findViewById(R.id.dialog_icon);
        firstText = view.findViewById(R.id.dialog_first_text);
        secondText = view.findViewById(R.id.dialog_second_text);
        cancel = view.findViewById(R.id.dialog_cancel);
        buttonOk = view.findViewById(R.id.dialog_ok_button);

        // Stretching the window to full width and clearing its background lets the container's
        // rounded card and its margins define the visible shape.
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // setMargins takes raw pixels, not dp, so an inset of 50 looks smaller on denser screens.
        int dynamicMargin = 50;
        layoutParams.setMargins(dynamicMargin, dynamicMargin, dynamicMargin, dynamicMargin);
        container.setLayoutParams(layoutParams);

        DWalletCustomView.setRoundedBackground(container, DefaultAppearance.getCardColor(), 20f);
        DWalletCustomView.setRoundedBackground(buttonOk, DefaultAppearance.getPrimaryColor(), 20f);

        // Color.parseColor throws IllegalArgumentException if the appearance string is not a valid
        // colour such as "#RRGGBB".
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


    public void setOnOkButtonClickListener(View.OnClickListener listener) {
        buttonOk.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }

    /**
     * Collapses the first text by setting its height to 0 rather than hiding it, so the view keeps
     * its place in the layout; passing false leaves it unchanged.
     */
    public void removeFirstText(boolean isRemove) {
        if (isRemove) {
            ViewGroup.LayoutParams params = firstText.getLayoutParams();
            params.height = 0;
            firstText.setLayoutParams(params);
        }
    }

    /**
     * A language of "km" selects the Khmer regular font and any other value selects the English
     * one; a null language throws NullPointerException.
     */
    public void setFirstText(Context context, String language, String text, String textColor) {
        int font = language.equals("km") ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR;
        DWalletTextStyleHelper.styleTextView(
                firstText,
                font,
                FontSizeFix.TRAN_TEXT,
                textColor,
                text,
                context
        );

    }

    /**
     * Same language rule as setFirstText, but with medium-weight fonts and the content text size.
     */
    public void setSecondText(Context context, String language, String text, String textColor) {
        int font = language.equals("km") ? FontFamilyFix.FONT_KH_MEDIUM : FontFamilyFix.FONT_EN_MEDIUM;
        DWalletTextStyleHelper.styleTextView(
                secondText,
                font,
                FontSizeFix.CONTENT_TEXT,
                textColor,
                text,
                context
        );
    }

    /**
     * If no drawable is returned nothing changes, so the previous icon and tint stay; otherwise
     * the colour string tints the whole image and must be parseable.
     */
    public void setIconDrawable(Context context, @DrawableRes int drawableId, String color) {
        Drawable drawable = context.getDrawable(drawableId);
        if (drawable != null) {
            icon.setImageDrawable(drawable);
            icon.setColorFilter(Color.parseColor(color));
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
