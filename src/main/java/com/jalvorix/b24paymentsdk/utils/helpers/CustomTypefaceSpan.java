/*
 * Rebuilds a text view's text word by word, giving words that contain any ASCII letter Roboto
 * Regular and all other words Battambang Regular.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.jalvorix.b24paymentsdk.R;

public class CustomTypefaceSpan {

    public static void UseDifferenceFont(Context context, AppCompatTextView view) {
        String originalText = view.getText().toString();

        // Splitting on single spaces keeps the empty words between repeated spaces but drops
        // trailing ones. Each word is re-added with one space after it, so the result always ends
        // in a space.
        String[] words = originalText.split(" ");

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (String word : words) {

            // Example: "Pay 10 ៛" gives Roboto for "Pay" and Battambang for "10" and "៛", because
            // digits are not letters.
            Boolean isEnglish = word.matches(".*[a-zA-Z].*");

            SpannableString spanString = new SpannableString(word);

            Typeface typeface;

            if (isEnglish) {
                typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
            } else {
                typeface = ResourcesCompat.getFont(context, R.font.battambang_regular);
            }

            TypefaceSpan typefaceRegularSpan = null;
            // TypefaceSpan(Typeface) exists only from API 28, so on older devices the span stays
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                assert typeface != null;
                typefaceRegularSpan = new TypefaceSpan(typeface);
            }

            spanString.setSpan(typefaceRegularSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(spanString);
            stringBuilder.append(" ");

        }

        view.setText(stringBuilder);
    }

}
