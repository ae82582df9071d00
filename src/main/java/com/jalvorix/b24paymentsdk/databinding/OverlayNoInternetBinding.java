/*
 * Binds the views of the overlay_no_internet layout to typed fields, so callers reach the close
 * button, icon, card background, progress bar and three text views without their own lookups. Both
 * inflate overloads end in bind, which checks every required child before the constructor runs, so
 * a built instance holds only non-null references. The root FrameLayout is stored twice, as
 * rootView and as noInternetOverlay, and both name the same object.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class OverlayNoInternetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseNoInternet;

  @NonNull
  public final ImageView iconNoInternet;

  @NonNull
  public final FrameLayout noInternetCardBg;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final FrameLayout noInternetOverlay;

  @NonNull
  public final ProgressBar progressCheckingConnection;

  @NonNull
  public final TextView tvNoInternetMessage;

  @NonNull
  public final TextView tvNoInternetTitle;

  @NonNull
  public final TextView tvWaitingConnection;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private OverlayNoInternetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseNoInternet, @NonNull ImageView iconNoInternet,
      @NonNull FrameLayout noInternetCardBg, @NonNull FrameLayout noInternetOverlay,
      @NonNull ProgressBar progressCheckingConnection, @NonNull TextView tvNoInternetMessage,
      @NonNull TextView tvNoInternetTitle, @NonNull TextView tvWaitingConnection) {
    this.rootView = rootView;
    this.btnCloseNoInternet = btnCloseNoInternet;
    this.iconNoInternet = iconNoInternet;
    this.noInternetCardBg = noInternetCardBg;
    this.noInternetOverlay = noInternetOverlay;
    this.progressCheckingConnection = progressCheckingConnection;
    this.tvNoInternetMessage = tvNoInternetMessage;
    this.tvNoInternetTitle = tvNoInternetTitle;
    this.tvWaitingConnection = tvWaitingConnection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so this method controls attachment itself, while parent, when
    // given, still supplies layout params for the root; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.overlay_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayNoInternetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order and the first null result decides the error; for example, if
    // the close button exists but icon_no_internet does not, id still holds R.id.icon_no_internet
    // when the block exits.
    missingId: {
      id = R.id.btn_close_no_internet;
      ImageView btnCloseNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseNoInternet == null) {
        break missingId;
      }

      id = R.id.icon_no_internet;
      ImageView iconNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (iconNoInternet == null) {
        break missingId;
      }

      id = R.id.no_internet_card_bg;
      FrameLayout noInternetCardBg = ViewBindings.findChildViewById(rootView, id);
      if (noInternetCardBg == null) {
        break missingId;
      }

      // The root is this view, so it needs no lookup and sets no id; a root that is not a
      // FrameLayout fails with ClassCastException rather than the missing-view error.
      FrameLayout noInternetOverlay = (FrameLayout) rootView;

      id = R.id.progress_checking_connection;
      ProgressBar progressCheckingConnection = ViewBindings.findChildViewById(rootView, id);
      if (progressCheckingConnection == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_message;
      TextView tvNoInternetMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_title;
      TextView tvNoInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetTitle == null) {
        break missingId;
      }

      id = R.id.tv_waiting_connection;
      TextView tvWaitingConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingConnection == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new OverlayNoInternetBinding((FrameLayout) rootView, btnCloseNoInternet,
          iconNoInternet, noInternetCardBg, noInternetOverlay, progressCheckingConnection,
          tvNoInternetMessage, tvNoInternetTitle, tvWaitingConnection);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
