/*
 * Response model for one transaction's details. Gson fills it from snake_case JSON keys, and
 * callers read it through plain getters and setters. Each money value arrives twice: as a double
 * for arithmetic and as a ready-made *_display string. Nothing here keeps the two in step.
 * Descriptions come in two languages, and the date stays the raw string from the JSON.
 */
package com.jalvorix.b24paymentsdk.model.transactionDetail;

import com.google.gson.annotations.SerializedName;

public class TransactionDetailResponseModel {

    /**
     * tran_id and tran_no are separate keys. The Java names differ from the JSON keys, so only the
     * annotations fix the wire format, and renaming a field without its annotation is harmless.
     */
    @SerializedName("tran_id")
    private String tranID;

    @SerializedName("tran_no")
    private String tranNo;

    @SerializedName("tran_type")
    private String tranType;

    /**
     * A key missing from the JSON leaves a double at 0.0. An absent amount therefore looks the
     * same as a real zero.
     */
    @SerializedName("total_amount")
    private double totalAmount;

    /**
     * original_amount and fee are separate keys. No code here checks that the total equals the
     * original amount plus the fee.
     */
    @SerializedName("original_amount")
    private double originalAmount;

    @SerializedName("fee")
    private double fee;

    /**
     * Display strings are stored as received and are never derived from the doubles. Calling
     * setTotalAmount leaves totalAmountDisplay unchanged.
     */
    @SerializedName("total_amount_display")
    private String totalAmountDisplay;

    @SerializedName("original_amount_display")
    private String originalAmountDisplay;

    @SerializedName("fee_display")
    private String feeDisplay;

    /**
     * The opening and ending balances follow the same split into a double and a display string. No
     * code here checks that their difference matches the total amount.
     */
    @SerializedName("opening_balance")
    private double openingBalance;

    @SerializedName("opening_balance_display")
    private String openingBalanceDisplay;

    @SerializedName("ending_balance")
    private double endingBalance;

    @SerializedName("ending_balance_display")
    private String endingBalanceDisplay;

    /**
     * Currency is a free string that is never checked against the amounts.
     */
    @SerializedName("currency")
    private String currency;

    /**
     * tranDate is never parsed here, so its format is whatever the JSON held.
     */
    @SerializedName("tran_date")
    private String tranDate;

    @SerializedName("payment_from")
    private String paymentFrom;

    @SerializedName("paid_to")
    private String paidTo;

    @SerializedName("ref_no")
    private String refNo;

    @SerializedName("invoice_id")
    private String invoiceId;

    /**
     * There are two parallel descriptions, keyed _en and _km. This class does not choose between
     * them, and either one may be null if its key is missing.
     */
    @SerializedName("description_en")
    private String descriptionEn;

    @SerializedName("description_km")
    private String descriptionKm;

    @SerializedName("logo")
    private String logo;

    /**
     * Status is a plain string, and this class enforces no set of allowed values.
     */
    @SerializedName("status")
    private String status;


    /**
     * Until Gson or the setters fill them, every string stays null and every double stays 0.0.
     */
    public TransactionDetailResponseModel() {
    }

    // Getter và Setter cho các trường
    public String getTranID() {
        return tranID;
    }

    /**
     * Setters only assign the field and do no checks. Null, empty or negative values are stored as
     * given.
     */
    public void setTranID(String tranID) {
        this.tranID = tranID;
    }

    public String getTranNo() {
        return tranNo;
    }

    public void setTranNo(String tranNo) {
        this.tranNo = tranNo;
    }

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(double originalAmount) {
        this.originalAmount = originalAmount;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getTotalAmountDisplay() {
        return totalAmountDisplay;
    }

    public void setTotalAmountDisplay(String totalAmountDisplay) {
        this.totalAmountDisplay = totalAmountDisplay;
    }

    public String getOriginalAmountDisplay() {
        return originalAmountDisplay;
    }

    public void setOriginalAmountDisplay(String originalAmountDisplay) {
        this.originalAmountDisplay = originalAmountDisplay;
    }

    public String getFeeDisplay() {
        return feeDisplay;
    }

    public void setFeeDisplay(String feeDisplay) {
        this.feeDisplay = feeDisplay;
    }

    public double getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getOpeningBalanceDisplay() {
        return openingBalanceDisplay;
    }

    public void setOpeningBalanceDisplay(String openingBalanceDisplay) {
        this.openingBalanceDisplay = openingBalanceDisplay;
    }

    public double getEndingBalance() {
        return endingBalance;
    }

    public void setEndingBalance(double endingBalance) {
        this.endingBalance = endingBalance;
    }

    public String getEndingBalanceDisplay() {
        return endingBalanceDisplay;
    }

    public void setEndingBalanceDisplay(String endingBalanceDisplay) {
        this.endingBalanceDisplay = endingBalanceDisplay;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTranDate() {
        return tranDate;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public String getPaymentFrom() {
        return paymentFrom;
    }

    public void setPaymentFrom(String paymentFrom) {
        this.paymentFrom = paymentFrom;
    }

    public String getPaidTo() {
        return paidTo;
    }

    public void setPaidTo(String paidTo) {
        this.paidTo = paidTo;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionKm() {
        return descriptionKm;
    }

    public void setDescriptionKm(String descriptionKm) {
        this.descriptionKm = descriptionKm;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
