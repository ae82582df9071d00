/*
 * One preset top-up amount shown as a button on the top-up screen.
 */
package com.jalvorix.b24paymentsdk.model;

public class AmountItem {

    private int amount;

    public AmountItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
