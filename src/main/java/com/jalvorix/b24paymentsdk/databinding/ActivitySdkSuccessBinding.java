/*
 * Ties the views of the activity_sdk_success layout to typed, final fields so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up each required child by resource id, in a fixed order, and
 * passes them all to the private constructor. Lookup is all-or-nothing: the first id not found
 * under the root stops the search and becomes a NullPointerException naming that id, so no binding
 * object holds a null view. The root must be a CoordinatorLayout and is exposed both through
 * getRoot and as snackbarSuccessContainer.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

/**
 * Holds one reference per required view. Instances come only from bind, directly or through
 * inflate, since the constructor is private and every field is final.
 */
public final class ActivitySdkSuccessBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. It is kept private, while the same object is also
   * published as snackbarSuccessContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is filled once by bind from a child lookup by id and never changes. A
   * caller therefore keeps using the views of the tree this binding was built from, and inflating
   * the layout again needs a new binding.
   */
  @NonNull
  public final FrameLayout buttonDoneSuccess;

  @NonNull
  public final View dashLinSecondSuccess;

  @NonNull
  public final View dashLineFirstSuccess;

  @NonNull
  public final View dashLineThirdSuccess;

  @NonNull
  public final FrameLayout downloadContainerSuceess;

  @NonNull
  public final AppCompatImageView imageDownloadSuccess;

  @NonNull
  public final AppCompatImageView imageShareSuccess;

  /**
   * Seven text views whose ids begin with semicolon_. bind requires all seven, so removing any one
   * of those ids from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatTextView semicolonAmount;

  @NonNull
  public final AppCompatTextView semicolonBankRef;

  @NonNull
  public final AppCompatTextView semicolonFee;

  @NonNull
  public final AppCompatTextView semicolonToMerchant;

  @NonNull
  public final AppCompatTextView semicolonTotalAmount;

  @NonNull
  public final AppCompatTextView semicolonTransaction;

  @NonNull
  public final AppCompatTextView semicolonTransactionDate;

  @NonNull
  public final FrameLayout shareContainerSuccess;

  /**
   * Not looked up by id. bind assigns the root view here, so this field and getRoot return the
   * same CoordinatorLayout object.
   */
  @NonNull
  public final CoordinatorLayout snackbarSuccessContainer;

  @NonNull
  public final LinearLayoutCompat successActivityContainer;

  @NonNull
  public final LinearLayoutCompat successContainer;

  /**
   * The text fields from here on follow their id names, e.g. textAmountSuccess for
   * text_amount_success. bind resolves them in this same field order, which decides which id is
   * reported when several are absent.
   */
  @NonNull
  public final AppCompatTextView textAmountSuccess;

  @NonNull
  public final AppCompatTextView textAmountTitleSuccess;

  @NonNull
  public final AppCompatTextView textBankRefSuccess;

  @NonNull
  public final AppCompatTextView textBankRefTitleSuccess;

  @NonNull
  public final AppCompatTextView textButtonDoneSuccess;

  @NonNull
  public final AppCompatTextView textCurrencySuccess;

  @NonNull
  public final AppCompatTextView textDownloadSuccess;

  @NonNull
  public final AppCompatTextView textFeeSuccess;

  @NonNull
  public final AppCompatTextView textFeeTitleSuccess;

  @NonNull
  public final AppCompatTextView textInvoiceAlreadyPaidSuceess;

  @NonNull
  public final AppCompatTextView textShareSuccess;

  @NonNull
  public final AppCompatTextView textToMerchantSuccess;

  @NonNull
  public final AppCompatTextView textToMerchantTitleSuccess;

  @NonNull
  public final AppCompatTextView textTotalAmountSuccess;

  @NonNull
  public final AppCompatTextView textTotalTitleSuccess;

  @NonNull
  public final AppCompatTextView textTranDateSuccess;

  @NonNull
  public final AppCompatTextView textTranDateTitleSuccess;

  @NonNull
  public final AppCompatTextView textTranNoSuccess;

  @NonNull
  public final AppCompatTextView textTranNoTitleSuccess;

  /**
   * Private, so a binding exists only after bind has checked every view. It stores its arguments
   * as given, relying on bind to pass non-null values in the declared field order.
   */
  private ActivitySdkSuccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout buttonDoneSuccess, @NonNull View dashLinSecondSuccess,
      @NonNull View dashLineFirstSuccess, @NonNull View dashLineThirdSuccess,
      @NonNull FrameLayout downloadContainerSuceess,
      @NonNull AppCompatImageView imageDownloadSuccess, @NonNull AppCompatImageView imageShareSuccess,
      @NonNull AppCompatTextView semicolonAmount, @NonNull AppCompatTextView semicolonBankRef,
      @NonNull AppCompatTextView semicolonFee, @NonNull AppCompatTextView semicolonToMerchant,
      @NonNull AppCompatTextView semicolonTotalAmount,
      @NonNull AppCompatTextView semicolonTransaction,
      @NonNull AppCompatTextView semicolonTransactionDate,
      @NonNull FrameLayout shareContainerSuccess,
      @NonNull CoordinatorLayout snackbarSuccessContainer,
      @NonNull LinearLayoutCompat successActivityContainer,
      @NonNull LinearLayoutCompat successContainer, @NonNull AppCompatTextView textAmountSuccess,
      @NonNull AppCompatTextView textAmountTitleSuccess,
      @NonNull AppCompatTextView textBankRefSuccess,
      @NonNull AppCompatTextView textBankRefTitleSuccess,
      @NonNull AppCompatTextView textButtonDoneSuccess,
      @NonNull AppCompatTextView textCurrencySuccess,
      @NonNull AppCompatTextView textDownloadSuccess, @NonNull AppCompatTextView textFeeSuccess,
      @NonNull AppCompatTextView textFeeTitleSuccess,
      @NonNull AppCompatTextView textInvoiceAlreadyPaidSuceess,
      @NonNull AppCompatTextView textShareSuccess,
      @NonNull AppCompatTextView textToMerchantSuccess,
      @NonNull AppCompatTextView textToMerchantTitleSuccess,
      @NonNull AppCompatTextView textTotalAmountSuccess,
      @NonNull AppCompatTextView textTotalTitleSuccess,
      @NonNull AppCompatTextView textTranDateSuccess,
      @NonNull AppCompatTextView textTranDateTitleSuccess,
      @NonNull AppCompatTextView textTranNoSuccess,
      @NonNull AppCompatTextView textTranNoTitleSuccess) {
    // Plain field assignment. rootView and snackbarSuccessContainer receive the same object from
    // bind.
    this.rootView = rootView;
    this.buttonDoneSuccess = buttonDoneSuccess;
    this.dashLinSecondSuccess = dashLinSecondSuccess;
    this.dashLineFirstSuccess = dashLineFirstSuccess;
    this.dashLineThirdSuccess = dashLineThirdSuccess;
    this.downloadContainerSuceess = downloadContainerSuceess;
    this.imageDownloadSuccess = imageDownloadSuccess;
    this.imageShareSuccess = imageShareSuccess;
    this.semicolonAmount = semicolonAmount;
    this.semicolonBankRef = semicolonBankRef;
    this.semicolonFee = semicolonFee;
    this.semicolonToMerchant = semicolonToMerchant;
    this.semicolonTotalAmount = semicolonTotalAmount;
    this.semicolonTransaction = semicolonTransaction;
    this.semicolonTransactionDate = semicolonTransactionDate;
    this.shareContainerSuccess = shareContainerSuccess;
    this.snackbarSuccessContainer = snackbarSuccessContainer;
    this.successActivityContainer = successActivityContainer;
    this.successContainer = successContainer;
    this.textAmountSuccess = textAmountSuccess;
    this.textAmountTitleSuccess = textAmountTitleSuccess;
    this.textBankRefSuccess = textBankRefSuccess;
    this.textBankRefTitleSuccess = textBankRefTitleSuccess;
    this.textButtonDoneSuccess = textButtonDoneSuccess;
    this.textCurrencySuccess = textCurrencySuccess;
    this.textDownloadSuccess = textDownloadSuccess;
    this.textFeeSuccess = textFeeSuccess;
    this.textFeeTitleSuccess = textFeeTitleSuccess;
    this.textInvoiceAlreadyPaidSuceess = textInvoiceAlreadyPaidSuceess;
    this.textShareSuccess = textShareSuccess;
    this.textToMerchantSuccess = textToMerchantSuccess;
    this.textToMerchantTitleSuccess = textToMerchantTitleSuccess;
    this.textTotalAmountSuccess = textTotalAmountSuccess;
    this.textTotalTitleSuccess = textTotalTitleSuccess;
    this.textTranDateSuccess = textTranDateSuccess;
    this.textTranDateTitleSuccess = textTranDateTitleSuccess;
    this.textTranNoSuccess = textTranNoSuccess;
    this.textTranNoTitleSuccess = textTranNoTitleSuccess;
  }

  /**
   * Satisfies ViewBinding by returning the CoordinatorLayout root of the inflated tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because of that, the root gets no layout params
   * from a parent container.
   */
  @NonNull
  public static ActivitySdkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root.
   */
  @NonNull
  public static ActivitySdkSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attaching. The call then returns the layout's own root
    // rather than the parent, and a non-null parent still lets the inflater build matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_sdk_success, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind below.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so inflate never returns one with missing
    // views.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, but rootView itself must be a
   * CoordinatorLayout or the casts below throw ClassCastException. Each lookup's declared type is
   * enforced by a cast at the assignment. An id bound to a view of another class therefore throws
   * ClassCastException rather than producing null.
   */
  @NonNull
  public static ActivitySdkSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error report
    // after the block. The only normal exit is the return at its end.
    missingId: {
      // id is set before each lookup so that, at a break, it holds the id that failed. Example: if
      // button_done_success is found but dash_lin_second_success is not, the second check breaks
      // with id equal to R.id.dash_lin_second_success. The message then names that id.
      id = R.id.button_done_success;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null when no child has the id.
      FrameLayout buttonDoneSuccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneSuccess == null) {
        break missingId;
      }

      id = R.id.dash_lin_second_success;
      View dashLinSecondSuccess = ViewBindings.findChildViewById(rootView, id);
      if (dashLinSecondSuccess == null) {
        break missingId;
      }

      id = R.id.dash_line_first_success;
      View dashLineFirstSuccess = ViewBindings.findChildViewById(rootView, id);
      if (dashLineFirstSuccess == null) {
        break missingId;
      }

      id = R.id.dash_line_third_success;
      View dashLineThirdSuccess = ViewBindings.findChildViewById(rootView, id);
      if (dashLineThirdSuccess == null) {
        break missingId;
      }

      id = R.id.download_container_suceess;
      FrameLayout downloadContainerSuceess = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainerSuceess == null) {
        break missingId;
      }

      id = R.id.image_download_success;
      AppCompatImageView imageDownloadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageDownloadSuccess == null) {
        break missingId;
      }

      id = R.id.image_share_success;
      AppCompatImageView imageShareSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageShareSuccess == null) {
        break missingId;
      }

      id = R.id.semicolon_amount;
      AppCompatTextView semicolonAmount = ViewBindings.findChildViewById(rootView, id);
      if (semicolonAmount == null) {
        break missingId;
      }

      id = R.id.semicolon_bank_ref;
      AppCompatTextView semicolonBankRef = ViewBindings.findChildViewById(rootView, id);
      if (semicolonBankRef == null) {
        break missingId;
      }

      id = R.id.semicolon_fee;
      AppCompatTextView semicolonFee = ViewBindings.findChildViewById(rootView, id);
      if (semicolonFee == null) {
        break missingId;
      }

      id = R.id.semicolon_to_merchant;
      AppCompatTextView semicolonToMerchant = ViewBindings.findChildViewById(rootView, id);
      if (semicolonToMerchant == null) {
        break missingId;
      }

      id = R.id.semicolon_total_amount;
      AppCompatTextView semicolonTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (semicolonTotalAmount == null) {
        break missingId;
      }

      id = R.id.semicolon_transaction;
      AppCompatTextView semicolonTransaction = ViewBindings.findChildViewById(rootView, id);
      if (semicolonTransaction == null) {
        break missingId;
      }

      id = R.id.semicolon_transaction_date;
      AppCompatTextView semicolonTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (semicolonTransactionDate == null) {
        break missingId;
      }

      id = R.id.share_container_success;
      FrameLayout shareContainerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (shareContainerSuccess == null) {
        break missingId;
      }

      // The root is taken as this container directly, with no lookup and no null check, so it
      // cannot trigger the missing-view path. Once the earlier lookups have succeeded, this cast
      // is where a root of another class fails.
      CoordinatorLayout snackbarSuccessContainer = (CoordinatorLayout) rootView;

      // Lookups resume after the root assignment. The rest follow the same pattern: set id, look
      // up, break on null.
      id = R.id.success_activity_container;
      LinearLayoutCompat successActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (successActivityContainer == null) {
        break missingId;
      }

      id = R.id.success_container;
      LinearLayoutCompat successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.text_amount_success;
      AppCompatTextView textAmountSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textAmountSuccess == null) {
        break missingId;
      }

      id = R.id.text_amount_title_success;
      AppCompatTextView textAmountTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textAmountTitleSuccess == null) {
        break missingId;
      }

      id = R.id.text_bank_ref_success;
      AppCompatTextView textBankRefSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textBankRefSuccess == null) {
        break missingId;
      }

      id = R.id.text_bank_ref_title_success;
      AppCompatTextView textBankRefTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textBankRefTitleSuccess == null) {
        break missingId;
      }

      id = R.id.text_button_done_success;
      AppCompatTextView textButtonDoneSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textButtonDoneSuccess == null) {
        break missingId;
      }

      id = R.id.text_currency_success;
      AppCompatTextView textCurrencySuccess = ViewBindings.findChildViewById(rootView, id);
      if (textCurrencySuccess == null) {
        break missingId;
      }

      id = R.id.text_download_success;
      AppCompatTextView textDownloadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadSuccess == null) {
        break missingId;
      }

      id = R.id.text_fee_success;
      AppCompatTextView textFeeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textFeeSuccess == null) {
        break missingId;
      }

      id = R.id.text_fee_title_success;
      AppCompatTextView textFeeTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textFeeTitleSuccess == null) {
        break missingId;
      }

      // The R.id constant and the field both carry the name as it is spelled in the layout. The
      // lookup only succeeds while the layout id keeps that exact spelling.
      id = R.id.text_invoice_already_paid_suceess;
      AppCompatTextView textInvoiceAlreadyPaidSuceess = ViewBindings.findChildViewById(rootView, id);
      if (textInvoiceAlreadyPaidSuceess == null) {
        break missingId;
      }

      id = R.id.text_share_success;
      AppCompatTextView textShareSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textShareSuccess == null) {
        break missingId;
      }

      id = R.id.text_to_merchant_success;
      AppCompatTextView textToMerchantSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textToMerchantSuccess == null) {
        break missingId;
      }

      id = R.id.text_to_merchant_title_success;
      AppCompatTextView textToMerchantTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textToMerchantTitleSuccess == null) {
        break missingId;
      }

      id = R.id.text_total_amount_success;
      AppCompatTextView textTotalAmountSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmountSuccess == null) {
        break missingId;
      }

      id = R.id.text_total_title_success;
      AppCompatTextView textTotalTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textTotalTitleSuccess == null) {
        break missingId;
      }

      id = R.id.text_tran_date_success;
      AppCompatTextView textTranDateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textTranDateSuccess == null) {
        break missingId;
      }

      id = R.id.text_tran_date_title_success;
      AppCompatTextView textTranDateTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textTranDateTitleSuccess == null) {
        break missingId;
      }

      id = R.id.text_tran_no_success;
      AppCompatTextView textTranNoSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textTranNoSuccess == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every looked-up view is non-null.
      id = R.id.text_tran_no_title_success;
      AppCompatTextView textTranNoTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textTranNoTitleSuccess == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument. It is the same object passed
      // as snackbarSuccessContainer.
      return new ActivitySdkSuccessBinding((CoordinatorLayout) rootView, buttonDoneSuccess,
          dashLinSecondSuccess, dashLineFirstSuccess, dashLineThirdSuccess,
          downloadContainerSuceess, imageDownloadSuccess, imageShareSuccess, semicolonAmount,
          semicolonBankRef, semicolonFee, semicolonToMerchant, semicolonTotalAmount,
          semicolonTransaction, semicolonTransactionDate, shareContainerSuccess,
          snackbarSuccessContainer, successActivityContainer, successContainer, textAmountSuccess,
          textAmountTitleSuccess, textBankRefSuccess, textBankRefTitleSuccess,
          textButtonDoneSuccess, textCurrencySuccess, textDownloadSuccess, textFeeSuccess,
          textFeeTitleSuccess, textInvoiceAlreadyPaidSuceess, textShareSuccess,
          textToMerchantSuccess, textToMerchantTitleSuccess, textTotalAmountSuccess,
          textTotalTitleSuccess, textTranDateSuccess, textTranDateTitleSuccess, textTranNoSuccess,
          textTranNoTitleSuccess);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, e.g. ending in id/text_fee_success when that view is absent. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the absent view to the caller. Nothing catches it here, so both
    // bind and inflate propagate it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
