/*
 * Binds the transaction_items layout, rooted at a LinearLayout, to typed references for a bottom
 * line, an icon frame, an icon image and three text views. Both inflate overloads end in bind,
 * which can also be handed a view inflated elsewhere. bind looks up every required child and
 * builds the object only when all are found; otherwise it throws naming the first absent id.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

/**
 * Every reference is final and non-null, so once constructed each child can be used without null
 * checks.
 */
public final class TransactionItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View apmBottomLine;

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

  private TransactionItemsBinding(@NonNull LinearLayout rootView, @NonNull View apmBottomLine,
      @NonNull FrameLayout tranBgIcon, @NonNull AppCompatImageView tranIconType,
      @NonNull AppCompatTextView tranTranAmount, @NonNull AppCompatTextView tranTranDate,
      @NonNull AppCompatTextView tranTranType) {
    this.rootView = rootView;
    this.apmBottomLine = apmBottomLine;
    this.tranBgIcon = tranBgIcon;
    this.tranIconType = tranIconType;
    this.tranTranAmount = tranTranAmount;
    this.tranTranDate = tranTranDate;
    this.tranTranType = tranTranType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done separately below, so
    // the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.transaction_items, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and the block exits at the first null, so id holds the failing
    // one; if tran_icon_type and tran_tran_date are both absent, only tran_icon_type is reported.
    missingId: {
      id = R.id.apm_bottom_line;
      View apmBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (apmBottomLine == null) {
        break missingId;
      }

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

      // The cast to LinearLayout runs only after all six lookups succeed, so a root of another
      // type fails here with ClassCastException, not as a missing id.
      return new TransactionItemsBinding((LinearLayout) rootView, apmBottomLine, tranBgIcon,
          tranIconType, tranTranAmount, tranTranDate, tranTranType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
