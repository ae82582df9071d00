/*
 * Binds the payment_method_fragment_layout view tree: a LinearLayoutCompat root holding a close
 * button inside its container, a sheet handle, a title text and a RecyclerView for the payment
 * method list. Each inflate path ends in bind, which finds each child by id and throws naming the
 * first one missing, so a constructed binding has every field set. containerPaymentMethod is the
 * root, not a separate child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class PaymentMethodFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout closeButtonContainer;

  @NonNull
  public final LinearLayoutCompat containerPaymentMethod;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recyclerPaymentMethod;

  /**
   * Declared as plain View, so a view of any type with id sheet_handle satisfies the lookup.
   */
  @NonNull
  public final View sheetHandle;

  @NonNull
  public final AppCompatTextView textPaymentMethod;

  private PaymentMethodFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeButton, @NonNull FrameLayout closeButtonContainer,
      @NonNull LinearLayoutCompat containerPaymentMethod,
      @NonNull RecyclerView recyclerPaymentMethod, @NonNull View sheetHandle,
      @NonNull AppCompatTextView textPaymentMethod) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonContainer = closeButtonContainer;
    this.containerPaymentMethod = containerPaymentMethod;
    this.recyclerPaymentMethod = recyclerPaymentMethod;
    this.sheetHandle = sheetHandle;
    this.textPaymentMethod = textPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while false keeps it
    // detached; the explicit addView below attaches it when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.payment_method_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // For example, if close_button is found but close_button_container is not, the block exits
    // with id equal to R.id.close_button_container and the error names that resource.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_container;
      FrameLayout closeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainer == null) {
        break missingId;
      }

      // Uses the root directly; the cast fails with ClassCastException if the layout's root is not
      // a LinearLayoutCompat.
      LinearLayoutCompat containerPaymentMethod = (LinearLayoutCompat) rootView;

      id = R.id.recycler_payment_method;
      RecyclerView recyclerPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaymentMethod == null) {
        break missingId;
      }

      id = R.id.sheet_handle;
      View sheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (sheetHandle == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      AppCompatTextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      return new PaymentMethodFragmentLayoutBinding((LinearLayoutCompat) rootView, closeButton,
          closeButtonContainer, containerPaymentMethod, recyclerPaymentMethod, sheetHandle,
          textPaymentMethod);
    }
    // Resolves the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
