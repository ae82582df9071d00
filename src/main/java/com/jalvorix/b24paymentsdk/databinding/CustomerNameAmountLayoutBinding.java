/*
 * Gives typed access to the three text views of customer_name_amount_layout, which sit under a
 * LinearLayoutCompat root. inflate builds the layout and passes it to bind. bind finds each view
 * by id and only then constructs the object, so every field is non-null afterwards and a missing
 * view produces a NullPointerException with its resource name.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class CustomerNameAmountLayoutBinding implements ViewBinding {
  /**
   * No public field refers to this root; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textKhqrAmount;

  @NonNull
  public final AppCompatTextView textKhqrCurrency;

  @NonNull
  public final AppCompatTextView textKhqrMerchantName;

  private CustomerNameAmountLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textKhqrAmount, @NonNull AppCompatTextView textKhqrCurrency,
      @NonNull AppCompatTextView textKhqrMerchantName) {
    this.rootView = rootView;
    this.textKhqrAmount = textKhqrAmount;
    this.textKhqrCurrency = textKhqrCurrency;
    this.textKhqrMerchantName = textKhqrMerchantName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerNameAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerNameAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is this layout and not the parent. addView
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.customer_name_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerNameAmountLayoutBinding bind(@NonNull View rootView) {
    // Set before each of the three lookups, so a break leaves the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.text_khqr_amount;
      AppCompatTextView textKhqrAmount = ViewBindings.findChildViewById(rootView, id);
      if (textKhqrAmount == null) {
        break missingId;
      }

      id = R.id.text_khqr_currency;
      AppCompatTextView textKhqrCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textKhqrCurrency == null) {
        break missingId;
      }

      id = R.id.text_khqr_merchant_name;
      AppCompatTextView textKhqrMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (textKhqrMerchantName == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed. A root of the wrong type therefore
      // shows up as ClassCastException only when the three children are present.
      return new CustomerNameAmountLayoutBinding((LinearLayoutCompat) rootView, textKhqrAmount,
          textKhqrCurrency, textKhqrMerchantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
