/*
 * Holds direct references to the CardView root of the download_share_success_image_layout resource
 * and to the 26 child views that root must contain, so callers can read and set them without
 * repeated lookups. Both inflate overloads lead into bind. bind finds every child by ID and only
 * then calls the private constructor, so an instance exists only when every child was found. bind
 * can also be called on a view inflated elsewhere, as long as that view is a CardView holding all
 * the IDs. The instance keeps no state beyond these final references.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class DownloadShareSuccessImageLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to CardView, so the layout's top
   * element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is set once in the constructor and is never null, because bind will not
   * build an instance while any lookup has returned null.
   */
  @NonNull
  public final View dashLinSecondShare;

  @NonNull
  public final View dashLineFirstShare;

  @NonNull
  public final AppCompatTextView semicolonAmountShare;

  @NonNull
  public final AppCompatTextView semicolonBankRefShare;

  @NonNull
  public final AppCompatTextView semicolonFeeShare;

  @NonNull
  public final AppCompatTextView semicolonToMerchantShare;

  @NonNull
  public final AppCompatTextView semicolonTotalAmountShare;

  @NonNull
  public final AppCompatTextView semicolonTranDateShare;

  @NonNull
  public final AppCompatTextView semicolonTranShare;

  @NonNull
  public final LinearLayoutCompat successContainer;

  @NonNull
  public final AppCompatTextView textAmountShare;

  @NonNull
  public final AppCompatTextView textAmountTitleShare;

  @NonNull
  public final AppCompatTextView textBankRefShare;

  @NonNull
  public final AppCompatTextView textBankRefTitleShare;

  @NonNull
  public final AppCompatTextView textCurrencyShare;

  @NonNull
  public final AppCompatTextView textFeeShare;

  @NonNull
  public final AppCompatTextView textFeeTitleShare;

  @NonNull
  public final AppCompatTextView textInvoiceAlreadyPaidShare;

  @NonNull
  public final AppCompatTextView textToMerchantShare;

  @NonNull
  public final AppCompatTextView textToMerchantTitleShare;

  @NonNull
  public final AppCompatTextView textTotalAmountShare;

  @NonNull
  public final AppCompatTextView textTotalTitleShare;

  @NonNull
  public final AppCompatTextView textTranDateShare;

  @NonNull
  public final AppCompatTextView textTranDateTitleShare;

  @NonNull
  public final AppCompatTextView textTranNoShare;

  @NonNull
  public final AppCompatTextView textTranNoTitleShare;

  /**
   * Only bind calls this private constructor, and it passes the arguments in field-declaration
   * order. Most parameters share the type AppCompatTextView, so swapping two of them would still
   * compile but would wire views to the wrong fields.
   */
  private DownloadShareSuccessImageLayoutBinding(@NonNull CardView rootView,
      @NonNull View dashLinSecondShare, @NonNull View dashLineFirstShare,
      @NonNull AppCompatTextView semicolonAmountShare,
      @NonNull AppCompatTextView semicolonBankRefShare, @NonNull AppCompatTextView semicolonFeeShare,
      @NonNull AppCompatTextView semicolonToMerchantShare,
      @NonNull AppCompatTextView semicolonTotalAmountShare,
      @NonNull AppCompatTextView semicolonTranDateShare, @NonNull AppCompatTextView semicolonTranShare,
      @NonNull LinearLayoutCompat successContainer, @NonNull AppCompatTextView textAmountShare,
      @NonNull AppCompatTextView textAmountTitleShare, @NonNull AppCompatTextView textBankRefShare,
      @NonNull AppCompatTextView textBankRefTitleShare, @NonNull AppCompatTextView textCurrencyShare,
      @NonNull AppCompatTextView textFeeShare, @NonNull AppCompatTextView textFeeTitleShare,
      @NonNull AppCompatTextView textInvoiceAlreadyPaidShare,
      @NonNull AppCompatTextView textToMerchantShare,
      @NonNull AppCompatTextView textToMerchantTitleShare,
      @NonNull AppCompatTextView textTotalAmountShare,
      @NonNull AppCompatTextView textTotalTitleShare, @NonNull AppCompatTextView textTranDateShare,
      @NonNull AppCompatTextView textTranDateTitleShare, @NonNull AppCompatTextView textTranNoShare,
      @NonNull AppCompatTextView textTranNoTitleShare) {
    // Only stores references and changes no view, so building a binding has no visible effect on
    // the layout.
    this.rootView = rootView;
    this.dashLinSecondShare = dashLinSecondShare;
    this.dashLineFirstShare = dashLineFirstShare;
    this.semicolonAmountShare = semicolonAmountShare;
    this.semicolonBankRefShare = semicolonBankRefShare;
    this.semicolonFeeShare = semicolonFeeShare;
    this.semicolonToMerchantShare = semicolonToMerchantShare;
    this.semicolonTotalAmountShare = semicolonTotalAmountShare;
    this.semicolonTranDateShare = semicolonTranDateShare;
    this.semicolonTranShare = semicolonTranShare;
    this.successContainer = successContainer;
    this.textAmountShare = textAmountShare;
    this.textAmountTitleShare = textAmountTitleShare;
    this.textBankRefShare = textBankRefShare;
    this.textBankRefTitleShare = textBankRefTitleShare;
    this.textCurrencyShare = textCurrencyShare;
    this.textFeeShare = textFeeShare;
    this.textFeeTitleShare = textFeeTitleShare;
    this.textInvoiceAlreadyPaidShare = textInvoiceAlreadyPaidShare;
    this.textToMerchantShare = textToMerchantShare;
    this.textToMerchantTitleShare = textToMerchantTitleShare;
    this.textTotalAmountShare = textTotalAmountShare;
    this.textTotalTitleShare = textTotalTitleShare;
    this.textTranDateShare = textTranDateShare;
    this.textTranDateTitleShare = textTranDateTitleShare;
    this.textTranNoShare = textTranNoShare;
    this.textTranNoTitleShare = textTranNoTitleShare;
  }

  /**
   * Returns the same CardView that bind received, typed as CardView so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML's layout_* attributes produce no layout params and the
   * root stays detached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DownloadShareSuccessImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadShareSuccessImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, whatever attachToParent says. The parent is used only
    // so the XML's layout attributes become layout params suited to it, and attaching is done on
    // the next lines instead.
    View root = inflater.inflate(R.layout.download_share_success_image_layout, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Works on a view inflated anywhere, not only by inflate. ViewBindings.findChildViewById
   * searches the root's children and their descendants, not the root itself, and returns the
   * result through an unchecked generic cast. A widget of the wrong type therefore fails with
   * ClassCastException at the assignment, not with the missing-ID message.
   */
  @NonNull
  public static DownloadShareSuccessImageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    // Lookups stop at that point, and views later in the sequence are never checked.
    missingId: {
      id = R.id.dash_lin_second_share;
      View dashLinSecondShare = ViewBindings.findChildViewById(rootView, id);
      if (dashLinSecondShare == null) {
        break missingId;
      }

      id = R.id.dash_line_first_share;
      View dashLineFirstShare = ViewBindings.findChildViewById(rootView, id);
      if (dashLineFirstShare == null) {
        break missingId;
      }

      id = R.id.semicolon_amount_share;
      AppCompatTextView semicolonAmountShare = ViewBindings.findChildViewById(rootView, id);
      if (semicolonAmountShare == null) {
        break missingId;
      }

      id = R.id.semicolon_bank_ref_share;
      AppCompatTextView semicolonBankRefShare = ViewBindings.findChildViewById(rootView, id);
      if (semicolonBankRefShare == null) {
        break missingId;
      }

      id = R.id.semicolon_fee_share;
      AppCompatTextView semicolonFeeShare = ViewBindings.findChildViewById(rootView, id);
      if (semicolonFeeShare == null) {
        break missingId;
      }

      id = R.id.semicolon_to_merchant_share;
      AppCompatTextView semicolonToMerchantShare = ViewBindings.findChildViewById(rootView, id);
      if (semicolonToMerchantShare == null) {
        break missingId;
      }

      id = R.id.semicolon_total_amount_share;
      AppCompatTextView semicolonTotalAmountShare = ViewBindings.findChildViewById(rootView, id);
      if (semicolonTotalAmountShare == null) {
        break missingId;
      }

      id = R.id.semicolon_tran_date_share;
      AppCompatTextView semicolonTranDateShare = ViewBindings.findChildViewById(rootView, id);
      if (semicolonTranDateShare == null) {
        break missingId;
      }

      id = R.id.semicolon_tran_share;
      AppCompatTextView semicolonTranShare = ViewBindings.findChildViewById(rootView, id);
      if (semicolonTranShare == null) {
        break missingId;
      }

      id = R.id.success_container;
      // The lookup's result type is inferred from this declaration. If the view with
      // success_container's ID is not a LinearLayoutCompat, the cast fails here with
      // ClassCastException.
      LinearLayoutCompat successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.text_amount_share;
      AppCompatTextView textAmountShare = ViewBindings.findChildViewById(rootView, id);
      if (textAmountShare == null) {
        break missingId;
      }

      id = R.id.text_amount_title_share;
      AppCompatTextView textAmountTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (textAmountTitleShare == null) {
        break missingId;
      }

      id = R.id.text_bank_ref_share;
      AppCompatTextView textBankRefShare = ViewBindings.findChildViewById(rootView, id);
      if (textBankRefShare == null) {
        break missingId;
      }

      id = R.id.text_bank_ref_title_share;
      AppCompatTextView textBankRefTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (textBankRefTitleShare == null) {
        break missingId;
      }

      id = R.id.text_currency_share;
      AppCompatTextView textCurrencyShare = ViewBindings.findChildViewById(rootView, id);
      if (textCurrencyShare == null) {
        break missingId;
      }

      id = R.id.text_fee_share;
      AppCompatTextView textFeeShare = ViewBindings.findChildViewById(rootView, id);
      if (textFeeShare == null) {
        break missingId;
      }

      id = R.id.text_fee_title_share;
      AppCompatTextView textFeeTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (textFeeTitleShare == null) {
        break missingId;
      }

      id = R.id.text_invoice_already_paid_share;
      AppCompatTextView textInvoiceAlreadyPaidShare = ViewBindings.findChildViewById(rootView, id);
      if (textInvoiceAlreadyPaidShare == null) {
        break missingId;
      }

      id = R.id.text_to_merchant_share;
      AppCompatTextView textToMerchantShare = ViewBindings.findChildViewById(rootView, id);
      if (textToMerchantShare == null) {
        break missingId;
      }

      id = R.id.text_to_merchant_title_share;
      AppCompatTextView textToMerchantTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (textToMerchantTitleShare == null) {
        break missingId;
      }

      id = R.id.text_total_amount_share;
      AppCompatTextView textTotalAmountShare = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmountShare == null) {
        break missingId;
      }

      id = R.id.text_total_title_share;
      AppCompatTextView textTotalTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (textTotalTitleShare == null) {
        break missingId;
      }

      id = R.id.text_tran_date_share;
      AppCompatTextView textTranDateShare = ViewBindings.findChildViewById(rootView, id);
      if (textTranDateShare == null) {
        break missingId;
      }

      id = R.id.text_tran_date_title_share;
      AppCompatTextView textTranDateTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (textTranDateTitleShare == null) {
        break missingId;
      }

      id = R.id.text_tran_no_share;
      AppCompatTextView textTranNoShare = ViewBindings.findChildViewById(rootView, id);
      if (textTranNoShare == null) {
        break missingId;
      }

      id = R.id.text_tran_no_title_share;
      AppCompatTextView textTranNoTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (textTranNoTitleShare == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The root is cast to CardView here, so a root
      // of another type throws ClassCastException even though every child was found.
      return new DownloadShareSuccessImageLayoutBinding((CardView) rootView, dashLinSecondShare,
          dashLineFirstShare, semicolonAmountShare, semicolonBankRefShare, semicolonFeeShare,
          semicolonToMerchantShare, semicolonTotalAmountShare, semicolonTranDateShare,
          semicolonTranShare, successContainer, textAmountShare, textAmountTitleShare,
          textBankRefShare, textBankRefTitleShare, textCurrencyShare, textFeeShare,
          textFeeTitleShare, textInvoiceAlreadyPaidShare, textToMerchantShare,
          textToMerchantTitleShare, textTotalAmountShare, textTotalTitleShare, textTranDateShare,
          textTranDateTitleShare, textTranNoShare, textTranNoTitleShare);
    }
    // Reached only through a break. getResourceName returns the ID in package:type/entry form. For
    // example, if semicolon_fee_share is absent, the four lookups before it pass and the message
    // ends in ":id/semicolon_fee_share".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate always get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
