/*
 * Socket server base URLs for each environment, plus a prefix for room names. The demo, staging
 * and pilot constants hold the same URL; only SOCKET_PRO differs.
 */
package com.jalvorix.b24paymentsdk.socketIO.conts;

public class CONTS {

    public static final String SOCKET_DEMO = "https://socketserver-demo.payments.example";
    public static final String SOCKET_STAG = "https://socketserver-demo.payments.example";
    public static  final String SOCKET_PILOT = "https://socketserver-demo.payments.example";
    public static final String SOCKET_PRO = "https://socketserver.payments.example";
    /**
     * This prefix is a plain string with no separator included.
     */
    public static final String PREFIX_ROOM_NAME = "KHQR";
}
