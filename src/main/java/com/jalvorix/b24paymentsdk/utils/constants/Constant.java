/*
 * Gives the FileProvider authority, derived from the host's package name so that it matches the
 * manifest's ${applicationId}.fileprovider.
 */
package com.jalvorix.b24paymentsdk.utils.constants;

import android.content.Context;

public class Constant {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
