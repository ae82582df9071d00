/*
 * Holds deep link and web payment link pairs per bank for one transaction number at a time, in
 * static state guarded by the class lock. put moves the scope to a new tranNo when one arrives,
 * and get answers only for the current one. Callers must therefore store under a tranNo before any
 * lookup for it can hit.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache of mobile deep links / web payment links, keyed by bankId.
 *
 * <p>The cache is scoped to the <b>current tranNo</b>: entries are returned only while the
 * caller passes the same {@code tranNo} they were stored under. Storing under a different
 * tranNo drops every entry from the previous one.
 *
 * <p>This is purely in-process state with no persistence.
 */
public final class DeeplinkCache {

    /** A cached deep link and web payment link. */
    public static final class Entry {
        /**
         * Either link may be blank on its own; put never stores an entry in which both are blank.
         */
        private final String mobileDeepLink;
        private final String webPaymentLink;

        Entry(String mobileDeepLink, String webPaymentLink) {
            this.mobileDeepLink = mobileDeepLink;
            this.webPaymentLink = webPaymentLink;
        }

        public String getMobileDeepLink() { return mobileDeepLink; }

        public String getWebPaymentLink() { return webPaymentLink; }
    }

    /**
     * Static and keyed by bankId. HashMap is not thread-safe, so every read and write goes through
     * the synchronized static methods.
     */
    private static final Map<String, Entry> ENTRIES = new HashMap<>();

    /** The tranNo the cached entries belong to; a different tranNo invalidates everything. */
    private static String currentTranNo = null;

    private DeeplinkCache() {}

    /**
     * Returns the cached entry for this bank, or {@code null} when {@code tranNo} or
     * {@code bankId} is null/blank or {@code tranNo} differs from the tranNo the cache
     * was stored under.
     */
    @Nullable
    public static synchronized Entry get(String tranNo, String bankId) {
        if (isBlank(tranNo) || isBlank(bankId)) {
            return null;
        }
        if (!tranNo.equals(currentTranNo)) {
            // Different tranNo — never return entries stored under another one.
            return null;
        }
        // Returns null when no entry was stored for this bankId under the current tranNo.
        return ENTRIES.get(bankId);
    }

    /** Stores a bankId's deep link / web link for the given tranNo. */
    public static synchronized void put(String tranNo, String bankId,
                                        String mobileDeepLink, String webPaymentLink) {
        // Blank means null or whitespace only, so "  " is rejected just like null.
        if (isBlank(tranNo) || isBlank(bankId)) {
            return;
        }
        if (isBlank(mobileDeepLink) && isBlank(webPaymentLink)) {
            // Nothing worth caching.
            return;
        }
        // For example, put("T1","A",…) followed by put("T2","B",…) leaves only B, and a later
        // get("T1","A") returns null.
        if (!tranNo.equals(currentTranNo)) {
            // New tranNo — drop every entry stored under the previous one.
            ENTRIES.clear();
            currentTranNo = tranNo;
        }
        // Storing the same bankId again under the same tranNo replaces the earlier entry.
        ENTRIES.put(bankId, new Entry(mobileDeepLink, webPaymentLink));
    }

    /** Test hook: drops every entry and resets the tranNo scope. */
    @VisibleForTesting
    public static synchronized void clear() {
        ENTRIES.clear();
        currentTranNo = null;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
