/*
 * String identifiers for the wallet top-up and withdraw transaction types.
 */
package com.jalvorix.b24paymentsdk.utils.constants;

public class TransactionType {
    public static final String WALLET_TOPUP = "wallet_topup";
    public static final String WITHDRAW = "widraw";
}
