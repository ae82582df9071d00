/*
 * One row of a payment method's transaction list. It has the keys of TransactionDetailResponseModel
 * that a list row needs plus logo_url. tran_date is text in the form "MMM dd, yyyy hh:mm a"
 * (English), which DWalletDateHelper and TransactionGroupHelper parse.
 */
package com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail;

import com.google.gson.annotations.SerializedName;

public class Transaction {

    @SerializedName("tran_id")
    private String tranID;

    @SerializedName("tran_no")
    private String tranNo;

    /**
     * "wallet_topup" or another type (see TransactionType).
     */
    @SerializedName("tran_type")
    private String tranType = "";

    @SerializedName("total_amount_display")
    private String totalAmountDisplay;

    @SerializedName("payment_from")
    private String paymentFrom;

    @SerializedName("paid_to")
    private String paidTo;

    @SerializedName("description_en")
    private String descriptionEn;

    @SerializedName("description_km")
    private String descriptionKm;

    @SerializedName("tran_date")
    private String tranDate;

    @SerializedName("status")
    private String status;

    @SerializedName("logo_url")
    private String logoUrl;

    public String getTranID() {
        return tranID;
    }

    public String getTranType() {
        return tranType;
    }

    public String getTotalAmountDisplay() {
        return totalAmountDisplay;
    }

    public String getPaymentFrom() {
        return paymentFrom;
    }

    public String getPaidTo() {
        return paidTo;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionKm() {
        return descriptionKm;
    }

    public String getTranDate() {
        return tranDate;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
