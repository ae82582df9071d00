/*
 * Holds typed references to the views of the card_khqr_layout resource: a FrameLayout root with a
 * QR container, a background view and two image views. Callers get an instance either from
 * inflate, which builds the layout and passes it to bind, or from bind on a root that is already
 * inflated. bind finds every view before the constructor runs, so a returned binding has no null
 * fields. A missing child ends in a NullPointerException that names the absent id.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class CardKhqrLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerQrCode;

  @NonNull
  public final View khqrBackgroundColor;

  /**
   * Same object as the root: bind stores the cast root here, so this field and getRoot refer to
   * one view.
   */
  @NonNull
  public final FrameLayout khqrContainer;

  @NonNull
  public final AppCompatImageView khqrCurrencyIcon;

  @NonNull
  public final AppCompatImageView khqrImage;

  private CardKhqrLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerQrCode, @NonNull View khqrBackgroundColor,
      @NonNull FrameLayout khqrContainer, @NonNull AppCompatImageView khqrCurrencyIcon,
      @NonNull AppCompatImageView khqrImage) {
    this.rootView = rootView;
    this.containerQrCode = containerQrCode;
    this.khqrBackgroundColor = khqrBackgroundColor;
    this.khqrContainer = khqrContainer;
    this.khqrCurrencyIcon = khqrCurrencyIcon;
    this.khqrImage = khqrImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardKhqrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardKhqrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated layout itself and a given
    // parent only supplies layout parameters. Attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_khqr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardKhqrLayoutBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so after a break this holds the id that
    // failed. When several views are absent, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.container_qr_code;
      FrameLayout containerQrCode = ViewBindings.findChildViewById(rootView, id);
      if (containerQrCode == null) {
        break missingId;
      }

      id = R.id.khqr_background_color;
      View khqrBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (khqrBackgroundColor == null) {
        break missingId;
      }

      // No lookup and no id here, because the root itself is this container; a root that is not a
      // FrameLayout fails this cast with ClassCastException.
      FrameLayout khqrContainer = (FrameLayout) rootView;

      id = R.id.khqr_currency_icon;
      AppCompatImageView khqrCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (khqrCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.khqr_image;
      AppCompatImageView khqrImage = ViewBindings.findChildViewById(rootView, id);
      if (khqrImage == null) {
        break missingId;
      }

      return new CardKhqrLayoutBinding((FrameLayout) rootView, containerQrCode, khqrBackgroundColor,
          khqrContainer, khqrCurrencyIcon, khqrImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
