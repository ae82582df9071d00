/*
 * One page of a payment method's transactions under transactions, with the total count of all
 * pages under pagination.total_items.
 */
package com.jalvorix.b24paymentsdk.model.transactions;

import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.Transaction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionResponseModel {

    @SerializedName("transactions")
    private List<Transaction> transactions;

    @SerializedName("pagination")
    private Pagination pagination;

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static class Pagination {

        @SerializedName("total_items")
        private int totalItems;

        public int getTotalItems() {
            return totalItems;
        }
    }
}
