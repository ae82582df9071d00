/*
 * Status strings for a successful result and a not-allowed error.
 */
package com.jalvorix.b24paymentsdk.utils.constants;

public class StatusCode {
    public static final String SUCCESS = "SUCCESS";
    public static final String ERR_NOT_ALLOW = "ERR_NOT_ALLOW";

}
