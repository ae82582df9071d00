/*
 * Applies font, size, text and color in one call each to AppCompat text views, buttons and
 * Material text inputs. Most methods load the font and parse the color in separate try blocks, so
 * a bad font resource or color string only skips or defaults that one attribute while the rest of
 * the styling still applies. Text colors default to black and hint colors default to gray.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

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
    /**
     * Styles an AppCompatTextView with custom features.
     *
     * @param textView   The AppCompatTextView to style.
     * @param fontId     The font resource ID.
     * @param textSizeSp The text size in SP.
     * @param colorHex   The hex color string for the text; black is used when missing or invalid.
     * @param text       The text to display.
     * @param context    The context used for resolving resources.
     */
    public static void styleTextView(AppCompatTextView textView, int fontId, float textSizeSp, String colorHex, String text, Context context) {
        // A failed font load is logged, and the view keeps the typeface it already had.
        try {
            // Load the font
            Typeface typeface = ResourcesCompat.getFont(context, fontId);
            // Apply the font
            textView.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Remove extra padding
        textView.setIncludeFontPadding(false);

        // Set the text
        textView.setText(text);
        // setTextSize(float) reads the value as SP, the default unit for that call.
        textView.setTextSize(textSizeSp);
        try {
            // A null or empty string goes straight to black. A non-empty but malformed string
            // makes Color.parseColor throw, and the catch also sets black.
            if (colorHex != null && !colorHex.isEmpty()) {
                int color = Color.parseColor(colorHex);
                textView.setTextColor(color);
            } else {
                textView.setTextColor(Color.BLACK);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            textView.setTextColor(Color.BLACK);
        }
    }

    /**
     * Follows the same steps as styleTextView but leaves the button's font padding unchanged.
     */
    public static void styleButton(AppCompatButton button, int fontId, float textSizeSp, String colorHex, String text, Context context) {
        try {
            // Load the font
            Typeface typeface = ResourcesCompat.getFont(context, fontId);
            // Apply the font
            button.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set the text
        button.setText(text);
        button.setTextSize(textSizeSp);
        try {
            if (colorHex != null && !colorHex.isEmpty()) {
                int color = Color.parseColor(colorHex);
                button.setTextColor(color);
            } else {
                button.setTextColor(Color.BLACK);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            button.setTextColor(Color.BLACK);
        }
    }

    /**
     * Styles a TextInputEditText with a custom font, text color and text size.
     *
     * @param textInput  The TextInputEditText to style.
     * @param fontId     The font resource ID.
     * @param color      The text color.
     * @param textSizeSp The text size in SP.
     * @param context    The context used for resolving resources.
     */
    public static void styleTextInput(TextInputEditText textInput, int fontId, int color, float textSizeSp, Context context) {
        // Font loading comes first in this single try, so if it throws, the color and size below
        // are not applied either.
        try {
            // Load the font
            Typeface typeface = ResourcesCompat.getFont(context, fontId);

            // Apply text styling
            textInput.setTextColor(color);
            textInput.setTextSize(textSizeSp); // Set font size in Sp
            textInput.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles a TextInputLayout with custom hint font and color.
     *
     * @param textInputLayout The TextInputLayout to style.
     * @param hintText        The hint text to display.
     * @param fontId          The font resource ID for the hint.
     * @param hintColorHex    The hex color string for the hint text (e.g., "#FF5733").
     * @param hintTextSizeSp  The text size of the hint in Sp.
     * @param context         The context used for resolving resources.
     */
    public static void styleTextInputLayout(TextInputLayout textInputLayout, String hintText, int fontId, String hintColorHex, float hintTextSizeSp, Context context) {
        // Set the hint text
        textInputLayout.setHint(hintText);

        // The hint color is wrapped in a single-state ColorStateList, so one color is used in
        // every state. Gray covers both a missing and a malformed hex string.
        try {

            // Set the hint text color dynamically
            if (hintColorHex != null && !hintColorHex.isEmpty()) {
                int hintColor = Color.parseColor(hintColorHex);
                textInputLayout.setHintTextColor(ColorStateList.valueOf(hintColor));
            } else {
                textInputLayout.setHintTextColor(ColorStateList.valueOf(Color.GRAY)); // Default hint color
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            textInputLayout.setHintTextColor(ColorStateList.valueOf(Color.GRAY)); // Fallback color
        }

        // This try is separate from the color one, so a font error leaves the hint text and color
        // already set in place.
        try {
            // Load the font
            Typeface typeface = ResourcesCompat.getFont(context, fontId);
            // Apply the font to the hint
            textInputLayout.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
