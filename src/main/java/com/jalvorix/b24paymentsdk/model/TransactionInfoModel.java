/*
 * The checkout transaction: number, amounts (each as a number and a display string), currency,
 * status ("success" once paid), bank reference, date, language, the links to leave the checkout
 * by, whether to show the fee, and the bank payment methods offered. Serializable because it
 * travels as an intent extra; it is also stored as JSON in preferences.
 */
package com.jalvorix.b24paymentsdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TransactionInfoModel implements Serializable {

    @SerializedName("tran_no")
    private String tranNo;

    @SerializedName("amount")
    private double amount;

    @SerializedName("amount_display")
    private String amountDisplay;

    @SerializedName("fee")
    private double fee;

    @SerializedName("fee_display")
    private String feeDisplay;

    @SerializedName("total_amount")
    private double totalAmount;

    @SerializedName("total_amount_display")
    private String totalAmountDisplay;

    @SerializedName("currency")
    private String currency;

    @SerializedName("status")
    private String status = "";

    @SerializedName("bank_ref")
    private String bankRef;

    @SerializedName("tran_date")
    private String tranDate;

    @SerializedName("language")
    private String language;

    @SerializedName("redirect_url")
    private String redirectUrl;

    @SerializedName("payment_link")
    private String paymentLink;

    @SerializedName("display_fee")
    private boolean displayFee;

    @SerializedName("bank_payment_method")
    private List<BankPaymentMethodModel> bankPaymentMethod;

    public TransactionInfoModel() {
    }

    public String getTranNo() {
        return tranNo;
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountDisplay() {
        return amountDisplay;
    }

    public double getFee() {
        return fee;
    }

    public String getFeeDisplay() {
        return feeDisplay;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getTotalAmountDisplay() {
        return totalAmountDisplay;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStatus() {
        return status;
    }

    public String getBankRef() {
        return bankRef;
    }

    public String getTranDate() {
        return tranDate;
    }

    public String getLanguage() {
        return language;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public boolean isDisplayFee() {
        return displayFee;
    }

    public List<BankPaymentMethodModel> getBankPaymentMethod() {
        return bankPaymentMethod;
    }
}
