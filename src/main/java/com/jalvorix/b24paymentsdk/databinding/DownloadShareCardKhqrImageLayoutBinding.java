/*
 * Binds the download_share_card_khqr_image_layout resource, whose CardView root holds two image
 * views. Both inflate overloads end in bind, which resolves both children by id and returns them
 * with the root as one object. A missing child aborts with an exception naming its id, so no
 * partly filled binding is returned.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class DownloadShareCardKhqrImageLayoutBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns the concrete root. bind casts the view it receives, which
   * throws ClassCastException if the layout root is another type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView khqrCurrencyIconDownloadShare;

  @NonNull
  public final AppCompatImageView khqrImageDownloadShare;

  private DownloadShareCardKhqrImageLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView khqrCurrencyIconDownloadShare,
      @NonNull AppCompatImageView khqrImageDownloadShare) {
    this.rootView = rootView;
    this.khqrCurrencyIconDownloadShare = khqrCurrencyIconDownloadShare;
    this.khqrImageDownloadShare = khqrImageDownloadShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadShareCardKhqrImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for views the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadShareCardKhqrImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent alone decides whether parent.addView runs;
    // parent is still passed so it can shape the root's layout params.
    View root = inflater.inflate(R.layout.download_share_card_khqr_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadShareCardKhqrImageLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // If khqr_currency_icon_download_share resolves but khqr_image_download_share does not, the
    // second break leaves id at R.id.khqr_image_download_share, and that is the name put in the
    // exception.
    missingId: {
      id = R.id.khqr_currency_icon_download_share;
      AppCompatImageView khqrCurrencyIconDownloadShare = ViewBindings.findChildViewById(rootView, id);
      if (khqrCurrencyIconDownloadShare == null) {
        break missingId;
      }

      id = R.id.khqr_image_download_share;
      AppCompatImageView khqrImageDownloadShare = ViewBindings.findChildViewById(rootView, id);
      if (khqrImageDownloadShare == null) {
        break missingId;
      }

      return new DownloadShareCardKhqrImageLayoutBinding((CardView) rootView,
          khqrCurrencyIconDownloadShare, khqrImageDownloadShare);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
