/*
 * Binds the bottom payment-method bar, rooted in a FrameLayout, to nine typed view fields. These
 * cover the total amount with its currency and title, the version, power-by and bill24 texts, a
 * dash line and a divider. inflate builds the tree and calls bind, which fetches each child by id
 * in a fixed order and stops at the first one missing. bottomPaymentMethodContainer is not looked
 * up: it is the root itself, so it and getRoot return the same FrameLayout.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class BottomPaymentMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView bill24;

  /**
   * Typed as plain View, so bind accepts any view class under bottom_dash_line_container. The same
   * holds for verticalDivider.
   */
  @NonNull
  public final View bottomDashLineContainer;

  @NonNull
  public final FrameLayout bottomPaymentMethodContainer;

  @NonNull
  public final AppCompatTextView textPowerBy;

  @NonNull
  public final AppCompatTextView textTotalAmount;

  @NonNull
  public final AppCompatTextView textTotalAmountCurrency;

  @NonNull
  public final AppCompatTextView textTotalAmountTitle;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final View verticalDivider;

  private BottomPaymentMethodLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView bill24, @NonNull View bottomDashLineContainer,
      @NonNull FrameLayout bottomPaymentMethodContainer, @NonNull AppCompatTextView textPowerBy,
      @NonNull AppCompatTextView textTotalAmount,
      @NonNull AppCompatTextView textTotalAmountCurrency,
      @NonNull AppCompatTextView textTotalAmountTitle, @NonNull AppCompatTextView textVersion,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.bill24 = bill24;
    this.bottomDashLineContainer = bottomDashLineContainer;
    this.bottomPaymentMethodContainer = bottomPaymentMethodContainer;
    this.textPowerBy = textPowerBy;
    this.textTotalAmount = textTotalAmount;
    this.textTotalAmountCurrency = textTotalAmountCurrency;
    this.textTotalAmountTitle = textTotalAmountTitle;
    this.textVersion = textVersion;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPaymentMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, and the addView below does the attaching, so parent only gives layout
    // params. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_payment_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPaymentMethodLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and the error reports only the first gap. For example, if both
      // text_power_by and text_version are missing, the message names text_power_by.
      id = R.id.bill24;
      // findChildViewById is generic, so a view found under the id but of another class throws
      // ClassCastException at this assignment instead of the missing-view error.
      AppCompatTextView bill24 = ViewBindings.findChildViewById(rootView, id);
      if (bill24 == null) {
        break missingId;
      }

      id = R.id.bottom_dash_line_container;
      View bottomDashLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDashLineContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a FrameLayout throws
      // ClassCastException only after bill24 and the dash line have been found.
      FrameLayout bottomPaymentMethodContainer = (FrameLayout) rootView;

      id = R.id.text_power_by;
      AppCompatTextView textPowerBy = ViewBindings.findChildViewById(rootView, id);
      if (textPowerBy == null) {
        break missingId;
      }

      id = R.id.text_total_amount;
      AppCompatTextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.text_total_amount_currency;
      AppCompatTextView textTotalAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmountCurrency == null) {
        break missingId;
      }

      id = R.id.text_total_amount_title;
      AppCompatTextView textTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.text_version;
      AppCompatTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new BottomPaymentMethodLayoutBinding((FrameLayout) rootView, bill24,
          bottomDashLineContainer, bottomPaymentMethodContainer, textPowerBy, textTotalAmount,
          textTotalAmountCurrency, textTotalAmountTitle, textVersion, verticalDivider);
    }
    // getResourceName yields package:type/entry text, for example <package>:id/vertical_divider
    // when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
