/*
 * Binds the recent_transaction_item layout, a CardView root with an icon inside a background frame
 * and three text views for the type, amount and date of a transaction. bind looks up each child by
 * id in field order and throws with the resource name of the first missing one; otherwise all
 * fields are non-null. transactionCard is the root itself and equals what getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class RecentTransactionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout tranBgIcon;

  @NonNull
  public final AppCompatImageView tranIconType;

  @NonNull
  public final AppCompatTextView tranTranAmount;

  @NonNull
  public final AppCompatTextView tranTranDate;

  @NonNull
  public final AppCompatTextView tranTranType;

  /**
   * Same object that getRoot returns.
   */
  @NonNull
  public final CardView transactionCard;

  private RecentTransactionItemBinding(@NonNull CardView rootView,
      @NonNull FrameLayout tranBgIcon, @NonNull AppCompatImageView tranIconType,
      @NonNull AppCompatTextView tranTranAmount, @NonNull AppCompatTextView tranTranDate,
      @NonNull AppCompatTextView tranTranType, @NonNull CardView transactionCard) {
    this.rootView = rootView;
    this.tranBgIcon = tranBgIcon;
    this.tranIconType = tranIconType;
    this.tranTranAmount = tranTranAmount;
    this.tranTranDate = tranTranDate;
    this.tranTranType = tranTranType;
    this.transactionCard = transactionCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attachment is decided here; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.recent_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTransactionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Example: if tran_bg_icon and tran_icon_type exist but tran_tran_amount does not, id ends as
    // R.id.tran_tran_amount and the message names it.
    missingId: {
      id = R.id.tran_bg_icon;
      FrameLayout tranBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (tranBgIcon == null) {
        break missingId;
      }

      id = R.id.tran_icon_type;
      AppCompatImageView tranIconType = ViewBindings.findChildViewById(rootView, id);
      if (tranIconType == null) {
        break missingId;
      }

      id = R.id.tran_tran_amount;
      AppCompatTextView tranTranAmount = ViewBindings.findChildViewById(rootView, id);
      if (tranTranAmount == null) {
        break missingId;
      }

      id = R.id.tran_tran_date;
      AppCompatTextView tranTranDate = ViewBindings.findChildViewById(rootView, id);
      if (tranTranDate == null) {
        break missingId;
      }

      id = R.id.tran_tran_type;
      AppCompatTextView tranTranType = ViewBindings.findChildViewById(rootView, id);
      if (tranTranType == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a CardView throws
      // ClassCastException only once every child has been found.
      CardView transactionCard = (CardView) rootView;

      return new RecentTransactionItemBinding((CardView) rootView, tranBgIcon, tranIconType,
          tranTranAmount, tranTranDate, tranTranType, transactionCard);
    }
    // Resource name of the missing view, for example package:id/tran_tran_date when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
