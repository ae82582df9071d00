/*
 * Page request nested in TransactionRequestModel: a 1-based page number and a page size, written
 * as page and page_size.
 */
package com.jalvorix.b24paymentsdk.model.transactions;

import com.google.gson.annotations.SerializedName;

public class PaginationRequest {

    @SerializedName("page")
    private int page;

    @SerializedName("page_size")
    private int pageSize;

    public PaginationRequest(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
