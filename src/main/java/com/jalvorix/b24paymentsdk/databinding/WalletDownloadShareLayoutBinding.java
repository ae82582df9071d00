/*
 * Binds the wallet_download_share_layout, rooted at a LinearLayoutCompat, to typed references for
 * its thirty-two named views: transaction detail label and value pairs, a status badge, a loading
 * ProgressBar, spacing views and a wallet balance card. Both inflate overloads pass the inflated
 * root to bind, which can also be called on a view inflated elsewhere. bind treats the root itself
 * as downloadShareWallet and then searches its descendants for the other thirty-one ids in a fixed
 * order. A binding exists only when every view was found; otherwise bind throws a
 * NullPointerException naming the first missing resource.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

/**
 * All references are final and set once by the private constructor, so a binding never changes
 * which views it points to; to bind another view tree, call bind again and use the new object.
 */
public final class WalletDownloadShareLayoutBinding implements ViewBinding {
  /**
   * Same object as downloadShareWallet, since bind casts the one root for both; getRoot returns
   * this field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not searched for: it is the root view itself, so it is never null when bind returns and
   * reading it is equivalent to getRoot().
   */
  @NonNull
  public final LinearLayoutCompat downloadShareWallet;

  /**
   * Found through ViewBindings.findChildViewById like every other child, so it must be present in
   * the layout even if hidden at run time; visibility plays no part in the lookup.
   */
  @NonNull
  public final ProgressBar iconLoading;

  @NonNull
  public final LinearLayoutCompat invoiceIdContainer;

  /**
   * Space views are required like the rest; removing invoice_id_spacing from the layout makes bind
   * throw even though a Space draws nothing.
   */
  @NonNull
  public final Space invoiceIdSpacing;

  @NonNull
  public final FrameLayout tranDetailBgIcon;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the binding.
   */
  @NonNull
  public final View tranDetailBottomLine;

  @NonNull
  public final AppCompatTextView tranDetailFeeText;

  @NonNull
  public final AppCompatTextView tranDetailFeeValue;

  @NonNull
  public final AppCompatImageView tranDetailIconType;

  @NonNull
  public final AppCompatTextView tranDetailInvoiceIdText;

  @NonNull
  public final AppCompatTextView tranDetailInvoiceIdValue;

  @NonNull
  public final AppCompatTextView tranDetailOriginalAmountText;

  @NonNull
  public final AppCompatTextView tranDetailOriginalAmountValue;

  @NonNull
  public final AppCompatTextView tranDetailPayFromText;

  @NonNull
  public final AppCompatTextView tranDetailPayFromValue;

  @NonNull
  public final AppCompatTextView tranDetailReferenceText;

  @NonNull
  public final AppCompatTextView tranDetailReferenceValue;

  @NonNull
  public final AppCompatTextView tranDetailStatusBadge;

  @NonNull
  public final AppCompatTextView tranDetailTranAmount;

  @NonNull
  public final AppCompatTextView tranDetailTranDateText;

  @NonNull
  public final AppCompatTextView tranDetailTranDateValue;

  @NonNull
  public final AppCompatTextView tranDetailTranIdText;

  @NonNull
  public final AppCompatTextView tranDetailTranIdValue;

  @NonNull
  public final AppCompatTextView tranDetailTranType;

  @NonNull
  public final AppCompatTextView walletBalanceAfterLabel;

  @NonNull
  public final AppCompatTextView walletBalanceAfterValue;

  @NonNull
  public final AppCompatTextView walletBalanceArrow;

  @NonNull
  public final AppCompatTextView walletBalanceBeforeLabel;

  @NonNull
  public final AppCompatTextView walletBalanceBeforeValue;

  /**
   * Bound as a LinearLayoutCompat, so the view with wallet_balance_card must be that class or a
   * subclass, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayoutCompat walletBalanceCard;

  @NonNull
  public final Space walletBalanceCardSpacing;

  @NonNull
  public final AppCompatTextView walletBalanceCardTitle;

  private WalletDownloadShareLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat downloadShareWallet, @NonNull ProgressBar iconLoading,
      @NonNull LinearLayoutCompat invoiceIdContainer, @NonNull Space invoiceIdSpacing,
      @NonNull FrameLayout tranDetailBgIcon, @NonNull View tranDetailBottomLine,
      @NonNull AppCompatTextView tranDetailFeeText, @NonNull AppCompatTextView tranDetailFeeValue,
      @NonNull AppCompatImageView tranDetailIconType,
      @NonNull AppCompatTextView tranDetailInvoiceIdText,
      @NonNull AppCompatTextView tranDetailInvoiceIdValue,
      @NonNull AppCompatTextView tranDetailOriginalAmountText,
      @NonNull AppCompatTextView tranDetailOriginalAmountValue,
      @NonNull AppCompatTextView tranDetailPayFromText,
      @NonNull AppCompatTextView tranDetailPayFromValue,
      @NonNull AppCompatTextView tranDetailReferenceText,
      @NonNull AppCompatTextView tranDetailReferenceValue,
      @NonNull AppCompatTextView tranDetailStatusBadge,
      @NonNull AppCompatTextView tranDetailTranAmount,
      @NonNull AppCompatTextView tranDetailTranDateText,
      @NonNull AppCompatTextView tranDetailTranDateValue,
      @NonNull AppCompatTextView tranDetailTranIdText,
      @NonNull AppCompatTextView tranDetailTranIdValue, @NonNull AppCompatTextView tranDetailTranType,
      @NonNull AppCompatTextView walletBalanceAfterLabel,
      @NonNull AppCompatTextView walletBalanceAfterValue,
      @NonNull AppCompatTextView walletBalanceArrow,
      @NonNull AppCompatTextView walletBalanceBeforeLabel,
      @NonNull AppCompatTextView walletBalanceBeforeValue,
      @NonNull LinearLayoutCompat walletBalanceCard, @NonNull Space walletBalanceCardSpacing,
      @NonNull AppCompatTextView walletBalanceCardTitle) {
    this.rootView = rootView;
    this.downloadShareWallet = downloadShareWallet;
    this.iconLoading = iconLoading;
    this.invoiceIdContainer = invoiceIdContainer;
    this.invoiceIdSpacing = invoiceIdSpacing;
    this.tranDetailBgIcon = tranDetailBgIcon;
    this.tranDetailBottomLine = tranDetailBottomLine;
    this.tranDetailFeeText = tranDetailFeeText;
    this.tranDetailFeeValue = tranDetailFeeValue;
    this.tranDetailIconType = tranDetailIconType;
    this.tranDetailInvoiceIdText = tranDetailInvoiceIdText;
    this.tranDetailInvoiceIdValue = tranDetailInvoiceIdValue;
    this.tranDetailOriginalAmountText = tranDetailOriginalAmountText;
    this.tranDetailOriginalAmountValue = tranDetailOriginalAmountValue;
    this.tranDetailPayFromText = tranDetailPayFromText;
    this.tranDetailPayFromValue = tranDetailPayFromValue;
    this.tranDetailReferenceText = tranDetailReferenceText;
    this.tranDetailReferenceValue = tranDetailReferenceValue;
    this.tranDetailStatusBadge = tranDetailStatusBadge;
    this.tranDetailTranAmount = tranDetailTranAmount;
    this.tranDetailTranDateText = tranDetailTranDateText;
    this.tranDetailTranDateValue = tranDetailTranDateValue;
    this.tranDetailTranIdText = tranDetailTranIdText;
    this.tranDetailTranIdValue = tranDetailTranIdValue;
    this.tranDetailTranType = tranDetailTranType;
    this.walletBalanceAfterLabel = walletBalanceAfterLabel;
    this.walletBalanceAfterValue = walletBalanceAfterValue;
    this.walletBalanceArrow = walletBalanceArrow;
    this.walletBalanceBeforeLabel = walletBalanceBeforeLabel;
    this.walletBalanceBeforeValue = walletBalanceBeforeValue;
    this.walletBalanceCard = walletBalanceCard;
    this.walletBalanceCardSpacing = walletBalanceCardSpacing;
    this.walletBalanceCardTitle = walletBalanceCardTitle;
  }

  /**
   * Returns the LinearLayoutCompat root, the same view bind received; the covariant return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDownloadShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDownloadShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: the parent only supplies layout params
    // here, and inflate then returns the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.wallet_download_share_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static WalletDownloadShareLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before searching, so when the block is left early id still holds the
    // failing one for the report after the block. Only the first absent view is named: if
    // tran_detail_fee_text and wallet_balance_card are both missing, the message names
    // tran_detail_fee_text because it is searched earlier.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException at once and never reaches the missing-id report.
      LinearLayoutCompat downloadShareWallet = (LinearLayoutCompat) rootView;

      // findChildViewById searches below the root and skips the root itself, so an id that sits
      // only on the root would not be found here.
      id = R.id.icon_loading;
      ProgressBar iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.invoice_id_container;
      LinearLayoutCompat invoiceIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIdContainer == null) {
        break missingId;
      }

      id = R.id.invoice_id_spacing;
      Space invoiceIdSpacing = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIdSpacing == null) {
        break missingId;
      }

      id = R.id.tran_detail_bg_icon;
      FrameLayout tranDetailBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailBgIcon == null) {
        break missingId;
      }

      id = R.id.tran_detail_bottom_line;
      View tranDetailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailBottomLine == null) {
        break missingId;
      }

      id = R.id.tran_detail_fee_text;
      AppCompatTextView tranDetailFeeText = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailFeeText == null) {
        break missingId;
      }

      id = R.id.tran_detail_fee_value;
      AppCompatTextView tranDetailFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailFeeValue == null) {
        break missingId;
      }

      // The generic lookup returns whatever view carries the id and the assignment casts it; an id
      // placed on a view of another class fails with ClassCastException here, not with the
      // missing-id message.
      id = R.id.tran_detail_icon_type;
      AppCompatImageView tranDetailIconType = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailIconType == null) {
        break missingId;
      }

      id = R.id.tran_detail_invoice_id_text;
      AppCompatTextView tranDetailInvoiceIdText = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailInvoiceIdText == null) {
        break missingId;
      }

      id = R.id.tran_detail_invoice_id_value;
      AppCompatTextView tranDetailInvoiceIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailInvoiceIdValue == null) {
        break missingId;
      }

      // The search order matches the field order, not the layout order, so the reported id depends
      // on this sequence; reordering these steps changes which of several missing views is named.
      id = R.id.tran_detail_original_amount_text;
      AppCompatTextView tranDetailOriginalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailOriginalAmountText == null) {
        break missingId;
      }

      id = R.id.tran_detail_original_amount_value;
      AppCompatTextView tranDetailOriginalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailOriginalAmountValue == null) {
        break missingId;
      }

      id = R.id.tran_detail_pay_from_text;
      AppCompatTextView tranDetailPayFromText = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailPayFromText == null) {
        break missingId;
      }

      id = R.id.tran_detail_pay_from_value;
      AppCompatTextView tranDetailPayFromValue = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailPayFromValue == null) {
        break missingId;
      }

      id = R.id.tran_detail_reference_text;
      AppCompatTextView tranDetailReferenceText = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailReferenceText == null) {
        break missingId;
      }

      id = R.id.tran_detail_reference_value;
      AppCompatTextView tranDetailReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailReferenceValue == null) {
        break missingId;
      }

      // When an id appears more than once under the root, the first view the search reaches is
      // bound and later ones are ignored.
      id = R.id.tran_detail_status_badge;
      AppCompatTextView tranDetailStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailStatusBadge == null) {
        break missingId;
      }

      id = R.id.tran_detail_tran_amount;
      AppCompatTextView tranDetailTranAmount = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailTranAmount == null) {
        break missingId;
      }

      id = R.id.tran_detail_tran_date_text;
      AppCompatTextView tranDetailTranDateText = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailTranDateText == null) {
        break missingId;
      }

      id = R.id.tran_detail_tran_date_value;
      AppCompatTextView tranDetailTranDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailTranDateValue == null) {
        break missingId;
      }

      id = R.id.tran_detail_tran_id_text;
      AppCompatTextView tranDetailTranIdText = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailTranIdText == null) {
        break missingId;
      }

      id = R.id.tran_detail_tran_id_value;
      AppCompatTextView tranDetailTranIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailTranIdValue == null) {
        break missingId;
      }

      id = R.id.tran_detail_tran_type;
      AppCompatTextView tranDetailTranType = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailTranType == null) {
        break missingId;
      }

      // The wallet balance lookups are required just like the transaction detail ones, so the
      // card's title, labels, values and arrow must all stay in the layout for bind to succeed.
      id = R.id.wallet_balance_after_label;
      AppCompatTextView walletBalanceAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceAfterLabel == null) {
        break missingId;
      }

      id = R.id.wallet_balance_after_value;
      AppCompatTextView walletBalanceAfterValue = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceAfterValue == null) {
        break missingId;
      }

      id = R.id.wallet_balance_arrow;
      AppCompatTextView walletBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceArrow == null) {
        break missingId;
      }

      id = R.id.wallet_balance_before_label;
      AppCompatTextView walletBalanceBeforeLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceBeforeLabel == null) {
        break missingId;
      }

      id = R.id.wallet_balance_before_value;
      AppCompatTextView walletBalanceBeforeValue = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceBeforeValue == null) {
        break missingId;
      }

      id = R.id.wallet_balance_card;
      LinearLayoutCompat walletBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceCard == null) {
        break missingId;
      }

      id = R.id.wallet_balance_card_spacing;
      Space walletBalanceCardSpacing = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceCardSpacing == null) {
        break missingId;
      }

      id = R.id.wallet_balance_card_title;
      AppCompatTextView walletBalanceCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceCardTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and downloadShareWallet
      // always refer to the same object.
      return new WalletDownloadShareLayoutBinding((LinearLayoutCompat) rootView, downloadShareWallet,
          iconLoading, invoiceIdContainer, invoiceIdSpacing, tranDetailBgIcon, tranDetailBottomLine,
          tranDetailFeeText, tranDetailFeeValue, tranDetailIconType, tranDetailInvoiceIdText,
          tranDetailInvoiceIdValue, tranDetailOriginalAmountText, tranDetailOriginalAmountValue,
          tranDetailPayFromText, tranDetailPayFromValue, tranDetailReferenceText,
          tranDetailReferenceValue, tranDetailStatusBadge, tranDetailTranAmount,
          tranDetailTranDateText, tranDetailTranDateValue, tranDetailTranIdText,
          tranDetailTranIdValue, tranDetailTranType, walletBalanceAfterLabel,
          walletBalanceAfterValue, walletBalanceArrow, walletBalanceBeforeLabel,
          walletBalanceBeforeValue, walletBalanceCard, walletBalanceCardSpacing,
          walletBalanceCardTitle);
    }
    // getResourceName turns the stored int into a readable package:type/entry name, so the message
    // shows a name ending in id/wallet_balance_card instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
