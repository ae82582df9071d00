package com.jalvorix.b24paymentsdk.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.TypefaceSpan;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.jalvorix.b24paymentsdk.R;

public class CustomTypefaceSpan {
    /**
     * Any spans already on the text are lost, because only its plain string is reused.
     */
    public static void UseDifferenceFont(Context context, AppCompatTextView txt_value) {
        // Read the current text
        String originalText = txt_value.getText().toString();

        // Split the text into words
        String[] words = originalText.split(" ");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        TypefaceSpan spanFont=null;

        for (String word : words) {
            // Check if the word contains English characters
            boolean containsEnglish = word.matches(".*[a-zA-Z].*");

            // Create a SpannableString for the current word
            SpannableString spannableWord = new SpannableString(word);

            Typeface typeface;

            if (containsEnglish) {
                typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
            } else {
                typeface = ResourcesCompat.getFont(context, R.font.battambang_regular);
            }

            // TypefaceSpan(Typeface) exists only from API 28. On older versions spanFont stays
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                assert typeface != null;
                spanFont = new TypefaceSpan(typeface);
            }

            // Apply the custom font span to the word
            spannableWord.setSpan(spanFont, 0, spannableWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Append the styled word to the SpannableStringBuilder
            spannableStringBuilder.append(spannableWord);

            // Add space between words
            spannableStringBuilder.append(" ");
        }

        // Set the styled text to the TextView
        txt_value.setText(spannableStringBuilder);
    }
}
