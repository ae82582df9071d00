/*
 * Event-name constants for the socket connection. Each value must match the event string on the
 * other end exactly, including case.
 */
package com.jalvorix.b24paymentsdk.socketIO;

public class EVentName {
    public static final String CONNECT = "connect";
    public static final String DISCONNECT = "disconnect";
    public static final String JOIN_ROOM = "joinRoom";
    public static final String BROADCAST = "broadcast";
}
