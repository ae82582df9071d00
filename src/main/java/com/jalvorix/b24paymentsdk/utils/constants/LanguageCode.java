/*
 * Language codes for English and Khmer; Khmer uses the ISO code km.
 */
package com.jalvorix.b24paymentsdk.utils.constants;

public class LanguageCode {
    public static final String EN = "en";
    public static final String KH = "km";
}
