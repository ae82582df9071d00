/*
 * Binds the payment_method_card layout: the root FrameLayout plus eleven child views for the
 * inactive state, the default and regular icons with their backgrounds, the overlay container,
 * icon and title, and the title and subtitle texts. Callers inflate or bind once and then read the
 * public fields instead of looking each view up. bind checks every child by id before
 * constructing, so no field of a built instance is null. paymentMethodItemCard is the root itself,
 * the same object getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class PaymentMethodCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout inActiveContainer;

  @NonNull
  public final AppCompatTextView inActiveText;

  @NonNull
  public final FrameLayout paymentMethodBgIcon;

  @NonNull
  public final FrameLayout paymentMethodDefaultBgIcon;

  @NonNull
  public final AppCompatImageView paymentMethodDefaultIcon;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final FrameLayout paymentMethodItemCard;

  @NonNull
  public final AppCompatTextView paymentMethodTitle;

  @NonNull
  public final FrameLayout pmContainerOverlay;

  @NonNull
  public final AppCompatImageView pmOverlayIcon;

  @NonNull
  public final AppCompatTextView pmOverlayTitle;

  @NonNull
  public final AppCompatTextView pmSubTitle;

  /**
   * Only bind calls this, and it passes the root twice: once as rootView and once as
   * paymentMethodItemCard.
   */
  private PaymentMethodCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout inActiveContainer, @NonNull AppCompatTextView inActiveText,
      @NonNull FrameLayout paymentMethodBgIcon, @NonNull FrameLayout paymentMethodDefaultBgIcon,
      @NonNull AppCompatImageView paymentMethodDefaultIcon,
      @NonNull AppCompatImageView paymentMethodIcon, @NonNull FrameLayout paymentMethodItemCard,
      @NonNull AppCompatTextView paymentMethodTitle, @NonNull FrameLayout pmContainerOverlay,
      @NonNull AppCompatImageView pmOverlayIcon, @NonNull AppCompatTextView pmOverlayTitle,
      @NonNull AppCompatTextView pmSubTitle) {
    this.rootView = rootView;
    this.inActiveContainer = inActiveContainer;
    this.inActiveText = inActiveText;
    this.paymentMethodBgIcon = paymentMethodBgIcon;
    this.paymentMethodDefaultBgIcon = paymentMethodDefaultBgIcon;
    this.paymentMethodDefaultIcon = paymentMethodDefaultIcon;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodItemCard = paymentMethodItemCard;
    this.paymentMethodTitle = paymentMethodTitle;
    this.pmContainerOverlay = pmContainerOverlay;
    this.pmOverlayIcon = pmOverlayIcon;
    this.pmOverlayTitle = pmOverlayTitle;
    this.pmSubTitle = pmSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root FrameLayout, which is also reachable as paymentMethodItemCard.
    return rootView;
  }

  @NonNull
  public static PaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, with no parent-derived layout params, until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is inflated detached and, only when
    // requested, added with a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // There are twelve fields but only eleven lookups; each lookup records its id first so the
    // shared throw below can report which one came back null.
    missingId: {
      id = R.id.in_active_container;
      FrameLayout inActiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (inActiveContainer == null) {
        break missingId;
      }

      id = R.id.in_active_text;
      AppCompatTextView inActiveText = ViewBindings.findChildViewById(rootView, id);
      if (inActiveText == null) {
        break missingId;
      }

      id = R.id.payment_method_bg_icon;
      FrameLayout paymentMethodBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBgIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_default_bg_icon;
      FrameLayout paymentMethodDefaultBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDefaultBgIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_default_icon;
      // If the class in the layout differs from this declared type, the assignment throws
      // ClassCastException, not the missing-view error.
      AppCompatImageView paymentMethodDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDefaultIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_icon;
      AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      // This cast sets no id, so id still holds R.id.payment_method_icon here; the next line
      // overwrites it before any lookup can fail.
      FrameLayout paymentMethodItemCard = (FrameLayout) rootView;

      id = R.id.payment_method_title;
      AppCompatTextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.pm_container_overlay;
      FrameLayout pmContainerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pmContainerOverlay == null) {
        break missingId;
      }

      id = R.id.pm_overlay_icon;
      AppCompatImageView pmOverlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (pmOverlayIcon == null) {
        break missingId;
      }

      id = R.id.pm_overlay_title;
      AppCompatTextView pmOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (pmOverlayTitle == null) {
        break missingId;
      }

      // Last lookup: when pm_sub_title is absent, the error names it even though all ten earlier
      // views were found.
      id = R.id.pm_sub_title;
      AppCompatTextView pmSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pmSubTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two views of the same type here would still compile but bind the wrong widgets.
      return new PaymentMethodCardBinding((FrameLayout) rootView, inActiveContainer, inActiveText,
          paymentMethodBgIcon, paymentMethodDefaultBgIcon, paymentMethodDefaultIcon,
          paymentMethodIcon, paymentMethodItemCard, paymentMethodTitle, pmContainerOverlay,
          pmOverlayIcon, pmOverlayTitle, pmSubTitle);
    }
    // getResourceName yields the package-qualified name, for example package:id/pm_sub_title, used
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
