/*
 * Row model for a list that mixes section headers with transactions. Which of the two a row is
 * depends only on the constructor that built it.
 */
package com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail;

public class TransactionItem {
    /**
     * Type codes returned by getType. A header row leaves transaction null and a transaction row
     * leaves headerTitle null, so callers check isHeader first.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TRANSACTION = 1;

    private int type;
    private String headerTitle;
    private Transaction transaction;

    public TransactionItem(String headerTitle) {
        this.type = TYPE_HEADER;
        this.headerTitle = headerTitle;
    }

    public TransactionItem(Transaction transaction) {
        this.type = TYPE_TRANSACTION;
        this.transaction = transaction;
    }

    public int getType() {
        return type;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    /**
     * The type is set once in a constructor and has no setter, so a row never changes kind.
     */
    public boolean isHeader() {
        return type == TYPE_HEADER;
    }

    public static int getTypeHeader() {
        return TYPE_HEADER;
    }

    public static int getTypeTransaction() {
        return TYPE_TRANSACTION;
    }
}
