/*
 * Binds a payment method card. bind checks for the background frame, the icon and the title by id,
 * and treats the root LinearLayoutCompat itself as mainPaymentMethodContainer, so getRoot and that
 * field return the same object. If any of the three looked-up views is missing, bind throws a
 * NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class MainPaymentMethodCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout mainPaymentMethodBgIcon;

  @NonNull
  public final LinearLayoutCompat mainPaymentMethodContainer;

  @NonNull
  public final AppCompatImageView mainPaymentMethodIcon;

  @NonNull
  public final AppCompatTextView mainPaymentMethodTitle;

  private MainPaymentMethodCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout mainPaymentMethodBgIcon,
      @NonNull LinearLayoutCompat mainPaymentMethodContainer,
      @NonNull AppCompatImageView mainPaymentMethodIcon,
      @NonNull AppCompatTextView mainPaymentMethodTitle) {
    this.rootView = rootView;
    this.mainPaymentMethodBgIcon = mainPaymentMethodBgIcon;
    this.mainPaymentMethodContainer = mainPaymentMethodContainer;
    this.mainPaymentMethodIcon = mainPaymentMethodIcon;
    this.mainPaymentMethodTitle = mainPaymentMethodTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. If attachToParent is true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.main_payment_method_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPaymentMethodCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: if main_payment_method_icon is absent, the background lookup succeeds, id is then
      // set to the icon's id, the break fires, and the message names main_payment_method_icon.
      id = R.id.main_payment_method_bg_icon;
      FrameLayout mainPaymentMethodBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainPaymentMethodBgIcon == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root, cast here. The cast throws
      // ClassCastException if the root is another type, and it happens before the icon and title
      // are checked.
      LinearLayoutCompat mainPaymentMethodContainer = (LinearLayoutCompat) rootView;

      id = R.id.main_payment_method_icon;
      AppCompatImageView mainPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.main_payment_method_title;
      AppCompatTextView mainPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainPaymentMethodTitle == null) {
        break missingId;
      }

      return new MainPaymentMethodCardBinding((LinearLayoutCompat) rootView,
          mainPaymentMethodBgIcon, mainPaymentMethodContainer, mainPaymentMethodIcon,
          mainPaymentMethodTitle);
    }
    // Runs only after a break, with id set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
