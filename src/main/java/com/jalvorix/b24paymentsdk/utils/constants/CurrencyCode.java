/*
 * Currency code strings for US dollars and Cambodian riel.
 */
package com.jalvorix.b24paymentsdk.utils.constants;

public class CurrencyCode {
    public static final String USD = "USD";
    public static final String KHR = "KHR";
}
