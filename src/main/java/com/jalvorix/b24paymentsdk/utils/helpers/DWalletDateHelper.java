/*
 * Reformats date-time text that arrives in the English "MMM dd, yyyy hh:mm a" shape, either into a
 * fixed day/month/year layout or into a pattern the caller supplies. Any parse or pattern failure
 * returns the input string unchanged.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DWalletDateHelper {

    public static String formatBackendDateTime(String backendDateTime) {
        try {
            // Both formatters are built on each call, so the method keeps no shared state between
            // calls.
            SimpleDateFormat inputFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
            Date date = inputFormat.parse(backendDateTime);
            return outputFormat.format(date);
        } catch (Exception e) {
            return backendDateTime;
        }
    }

    public static String formatBackendDateTimeCustom(String backendDateTime, String outputPattern) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH);
            // An invalid outputPattern throws inside the try, so the caller gets the original
            // string back rather than an exception.
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
            Date date = inputFormat.parse(backendDateTime);
            return outputFormat.format(date);
        } catch (Exception e) {
            return backendDateTime;
        }
    }

}
