/*
 * Gives typed access to the views of card_payment_method_item_layout through twelve public fields:
 * text views, two image views, and the FrameLayout, CardView and LinearLayoutCompat containers
 * around them. inflate builds the layout without attaching it, adds it to the parent only on
 * request, and hands it to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only once all are found, so no field is ever null. The root must be a FrameLayout,
 * and it also serves as the first-layer container.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class CardPaymentMethodItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores the same FrameLayout in containerBankItemFirstLayer, so
   * both fields always reference one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addToFavoriteContainer;

  @NonNull
  public final CardView bankImageBackground;

  @NonNull
  public final LinearLayoutCompat bankNameIconContainer;

  @NonNull
  public final FrameLayout containerBankItemFirstLayer;

  @NonNull
  public final FrameLayout containerBankItemSecondLayer;

  @NonNull
  public final LinearLayoutCompat containerFee;

  @NonNull
  public final AppCompatImageView imageBankIcon;

  @NonNull
  public final AppCompatImageView imageFavoriteIcon;

  @NonNull
  public final AppCompatTextView textBankName;

  @NonNull
  public final AppCompatTextView textPaymentServiceAmount;

  @NonNull
  public final AppCompatTextView textPaymentServiceTitle;

  @NonNull
  public final AppCompatTextView textSemicolon;

  private CardPaymentMethodItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addToFavoriteContainer, @NonNull CardView bankImageBackground,
      @NonNull LinearLayoutCompat bankNameIconContainer,
      @NonNull FrameLayout containerBankItemFirstLayer,
      @NonNull FrameLayout containerBankItemSecondLayer, @NonNull LinearLayoutCompat containerFee,
      @NonNull AppCompatImageView imageBankIcon, @NonNull AppCompatImageView imageFavoriteIcon,
      @NonNull AppCompatTextView textBankName, @NonNull AppCompatTextView textPaymentServiceAmount,
      @NonNull AppCompatTextView textPaymentServiceTitle,
      @NonNull AppCompatTextView textSemicolon) {
    this.rootView = rootView;
    this.addToFavoriteContainer = addToFavoriteContainer;
    this.bankImageBackground = bankImageBackground;
    this.bankNameIconContainer = bankNameIconContainer;
    this.containerBankItemFirstLayer = containerBankItemFirstLayer;
    this.containerBankItemSecondLayer = containerBankItemSecondLayer;
    this.containerFee = containerFee;
    this.imageBankIcon = imageBankIcon;
    this.imageFavoriteIcon = imageFavoriteIcon;
    this.textBankName = textBankName;
    this.textPaymentServiceAmount = textPaymentServiceAmount;
    this.textPaymentServiceTitle = textPaymentServiceTitle;
    this.textSemicolon = textSemicolon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The root then gets no layout
   * parameters from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static CardPaymentMethodItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentMethodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false because inflating with attach true returns the parent
    // rather than the new layout, and bind needs the layout's own root. Attaching happens next
    // through addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_payment_method_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all eleven child ids resolve under rootView and rootView is a FrameLayout.
   * Otherwise it throws before any binding object is created.
   */
  @NonNull
  public static CardPaymentMethodItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if add_to_favorite_container and
    // bank_image_background are found but bank_name_icon_container is not, id was last set to
    // R.id.bank_name_icon_container, the break leaves the block, and the exception names that
    // view. The ids after it are never checked.
    int id;
    missingId: {
      id = R.id.add_to_favorite_container;
      FrameLayout addToFavoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoriteContainer == null) {
        break missingId;
      }

      id = R.id.bank_image_background;
      CardView bankImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (bankImageBackground == null) {
        break missingId;
      }

      id = R.id.bank_name_icon_container;
      LinearLayoutCompat bankNameIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankNameIconContainer == null) {
        break missingId;
      }

      // The root itself is the first-layer container, so no id is set here and this view can never
      // be reported as missing. A root of another type fails with ClassCastException.
      FrameLayout containerBankItemFirstLayer = (FrameLayout) rootView;

      id = R.id.container_bank_item_second_layer;
      FrameLayout containerBankItemSecondLayer = ViewBindings.findChildViewById(rootView, id);
      if (containerBankItemSecondLayer == null) {
        break missingId;
      }

      id = R.id.container_fee;
      LinearLayoutCompat containerFee = ViewBindings.findChildViewById(rootView, id);
      if (containerFee == null) {
        break missingId;
      }

      id = R.id.image_bank_icon;
      AppCompatImageView imageBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBankIcon == null) {
        break missingId;
      }

      id = R.id.image_favorite_icon;
      AppCompatImageView imageFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      AppCompatTextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.text_payment_service_amount;
      AppCompatTextView textPaymentServiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentServiceAmount == null) {
        break missingId;
      }

      id = R.id.text_payment_service_title;
      AppCompatTextView textPaymentServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentServiceTitle == null) {
        break missingId;
      }

      id = R.id.text_semicolon;
      AppCompatTextView textSemicolon = ViewBindings.findChildViewById(rootView, id);
      if (textSemicolon == null) {
        break missingId;
      }

      return new CardPaymentMethodItemLayoutBinding((FrameLayout) rootView, addToFavoriteContainer,
          bankImageBackground, bankNameIconContainer, containerBankItemFirstLayer,
          containerBankItemSecondLayer, containerFee, imageBankIcon, imageFavoriteIcon,
          textBankName, textPaymentServiceAmount, textPaymentServiceTitle, textSemicolon);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
