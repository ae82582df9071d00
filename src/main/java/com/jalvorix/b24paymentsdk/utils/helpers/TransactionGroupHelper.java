/*
 * Turns a transaction list into list rows with one date header per day: each day's header
 * ("MMM dd, yyyy") is followed by that day's transactions. Days appear in the order of their first
 * transaction, and transactions keep their input order within a day.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.Transaction;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.TransactionItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransactionGroupHelper {

    /**
     * The header is tran_date reformatted by DWalletDateHelper, which returns a date it cannot
     * parse unchanged, so such a transaction gets its raw date text as its header.
     */
    public static List<TransactionItem> groupTransactionsByDate(List<Transaction> transactions) {
        Map<String, List<Transaction>> byDay = new LinkedHashMap<>();
        for (Transaction transaction : transactions) {
            String day = DWalletDateHelper.formatBackendDateTimeCustom(transaction.getTranDate(), "MMM dd, yyyy");
            List<Transaction> dayList = byDay.get(day);
            if (dayList == null) {
                dayList = new ArrayList<>();
                byDay.put(day, dayList);
            }
            dayList.add(transaction);
        }

        List<TransactionItem> items = new ArrayList<>();
        for (Map.Entry<String, List<Transaction>> entry : byDay.entrySet()) {
            items.add(new TransactionItem(entry.getKey()));
            for (Transaction transaction : entry.getValue()) {
                items.add(new TransactionItem(transaction));
            }
        }
        return items;
    }
}
