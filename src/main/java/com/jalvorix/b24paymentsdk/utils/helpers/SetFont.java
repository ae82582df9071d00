/*
 * Returns the regular typeface for a language: the Khmer one from FontFamilyFix for "km" and the
 * English one for any other value.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.jalvorix.b24paymentsdk.utils.constants.FontFamilyFix;
import com.jalvorix.b24paymentsdk.utils.constants.LanguageCode;

public class SetFont {

    public Typeface setFont(Context context, String language) {
        return ResourcesCompat.getFont(context, LanguageCode.KH.equals(language) ? FontFamilyFix.FONT_KH_REGULAR : FontFamilyFix.FONT_EN_REGULAR);
    }
}
