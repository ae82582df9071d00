/*
 * Applies font, size, color and text to text views, buttons and Material text inputs. Font loading
 * and color parsing are wrapped in try blocks that print the error and go on, so one bad font or
 * color leaves that property as it was while the rest still applies.
 */
package com.jalvorix.b24paymentsdk.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DWalletTextStyleHelper {

    public static void styleTextView(AppCompatTextView textView, int fontResId, float textSizeSp, String hexColor, String text,Context context) {
        // Catching font errors, such as a missing resource, lets the text and size below be set
        // anyway.
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontResId);
            textView.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setText(text);
        // The single-argument setTextSize treats the value as sp.
        textView.setTextSize(textSizeSp);
        try {
            // parseColor accepts forms like "#RRGGBB" or "#AARRGGBB". An unparsable string throws
            // IllegalArgumentException and the text color stays unchanged.
            int color = Color.parseColor(hexColor);
            textView.setTextColor(color);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as styleTextView, for a button.
     */
    public static void styleButton(AppCompatButton button, int fontResId, float textSizeSp, String hexColor, String text, Context context) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontResId);
            button.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        button.setText(text);
        button.setTextSize(textSizeSp);
        try {
            int color = Color.parseColor(hexColor);
            button.setTextColor(color);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the others, the color is already an int. All three setters share one try, so if
     * getFont throws, color and size are skipped too.
     */
    public static void styleTextInput(TextInputEditText editText, int fontResId, int textColor, float textSize, Context context) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontResId);
            editText.setTextColor(textColor);
            editText.setTextSize(textSize);
            editText.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The hint is set first, outside any try, so it shows even if the color or font fails.
     */
    public static void styleTextInputLayout(TextInputLayout layout, String hint, int fontResId, String hexColor, float textSize, Context context) {

        layout.setHint(hint);

        try {
            // ColorStateList.valueOf gives one color for every state, so the hint keeps it whether
            // focused or not.
            layout.setHintTextColor(ColorStateList.valueOf(Color.parseColor(hexColor)));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontResId);
            layout.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
