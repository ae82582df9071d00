/*
 * Request body that names a transaction list by id and carries a nested pagination object. Gson
 * writes it as an id key plus a pagination object.
 */
package com.jalvorix.b24paymentsdk.model.transactions;

import com.google.gson.annotations.SerializedName;

public class TransactionRequestModel {
    @SerializedName("id")
    private String id;

    // Pagination properties
    @SerializedName("pagination")
    private PaginationRequest paginationRequest;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PaginationRequest getPaginationRequest() {
        return paginationRequest;
    }

    public void setPaginationRequest(PaginationRequest paginationRequest) {
        this.paginationRequest = paginationRequest;
    }

    /**
     * Both fields are stored as given. A null paginationRequest is kept, and Gson by default drops
     * null fields from the JSON.
     */
    public TransactionRequestModel(String id, PaginationRequest paginationRequest) {
        this.id = id;
        this.paginationRequest = paginationRequest;
    }
}
