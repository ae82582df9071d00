/*
 * String identifiers for the bank, card-on-file and wallet instant payment types.
 */
package com.jalvorix.b24paymentsdk.utils.constants;

public class InstantPMType {
    public static final String BANK = "bank";
    public static final String CARD = "card-on-file";
    public static final String WALLET = "wallet";
}
