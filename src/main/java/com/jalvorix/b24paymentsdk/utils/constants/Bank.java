/*
 * String keys naming the KHQR and MASTERCARD bank options.
 */
package com.jalvorix.b24paymentsdk.utils.constants;

public class Bank {
    public static final String KHQR = "KHQR";
    public static final String MASTERCARD = "MASTERCARD";
}
