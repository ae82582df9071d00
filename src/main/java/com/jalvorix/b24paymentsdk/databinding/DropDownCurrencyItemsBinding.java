/*
 * Binds the drop_down_currency_items layout, a LinearLayoutCompat root holding one text view and
 * one image view, to typed fields. Either inflate overload leads into bind, which checks both
 * children and only then builds the instance through the private constructor.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class DropDownCurrencyItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView currencyCode;

  @NonNull
  public final AppCompatImageView currencyIcon;

  /**
   * Called only from bind, after both lookups returned non-null views.
   */
  private DropDownCurrencyItemsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView currencyCode, @NonNull AppCompatImageView currencyIcon) {
    this.rootView = rootView;
    this.currencyCode = currencyCode;
    this.currencyIcon = currencyIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownCurrencyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownCurrencyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever the argument says. The parent, if given, only
    // supplies layout params, and the addView below does the attaching, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.drop_down_currency_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownCurrencyItemsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.currency_code;
      AppCompatTextView currencyCode = ViewBindings.findChildViewById(rootView, id);
      if (currencyCode == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      AppCompatImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after both children were found, so a root of
      // another type throws ClassCastException here.
      return new DropDownCurrencyItemsBinding((LinearLayoutCompat) rootView, currencyCode,
          currencyIcon);
    }
    // id holds whichever of currency_code or currency_icon broke out first. If both are absent,
    // currency_code is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
