/*
 * Wraps the expired-state layout. inflate builds the view tree from
 * R.layout.expire_fragment_layout and passes it to bind, which looks up every required child by id
 * and keeps them in final fields, so callers can reach the views without their own lookups. The
 * root must be a LinearLayoutCompat, and that same root object is exposed twice, through getRoot
 * and through expireContainer. bind either returns a complete binding or throws, so no instance
 * ever holds a missing view.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ExpireFragmentLayoutBinding implements ViewBinding {
  /**
   * Holds the inflated top-level view; bind passes the same LinearLayoutCompat as expireContainer,
   * so both fields refer to one object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout buttonTryAgain;

  @NonNull
  public final FrameLayout closeButtonContainerExpire;

  @NonNull
  public final AppCompatImageView closeButtonExpire;

  @NonNull
  public final LinearLayoutCompat expireContainer;

  @NonNull
  public final AppCompatTextView expireDashLine;

  @NonNull
  public final AppCompatImageView imageWarning;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final AppCompatTextView textButtonTryAgain;

  @NonNull
  public final AppCompatTextView textExpireTitle;

  @NonNull
  public final AppCompatTextView textTryAgainTitle;

  @NonNull
  public final CircularProgressIndicator tryAgainProgressBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ExpireFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout buttonTryAgain, @NonNull FrameLayout closeButtonContainerExpire,
      @NonNull AppCompatImageView closeButtonExpire, @NonNull LinearLayoutCompat expireContainer,
      @NonNull AppCompatTextView expireDashLine, @NonNull AppCompatImageView imageWarning,
      @NonNull AppCompatImageView refreshIcon, @NonNull AppCompatTextView textButtonTryAgain,
      @NonNull AppCompatTextView textExpireTitle, @NonNull AppCompatTextView textTryAgainTitle,
      @NonNull CircularProgressIndicator tryAgainProgressBar) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.closeButtonContainerExpire = closeButtonContainerExpire;
    this.closeButtonExpire = closeButtonExpire;
    this.expireContainer = expireContainer;
    this.expireDashLine = expireDashLine;
    this.imageWarning = imageWarning;
    this.refreshIcon = refreshIcon;
    this.textButtonTryAgain = textButtonTryAgain;
    this.textExpireTitle = textExpireTitle;
    this.textTryAgainTitle = textTryAgainTitle;
    this.tryAgainProgressBar = tryAgainProgressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpireFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpireFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent is used only to create
    // matching LayoutParams, and attaching happens just below.
    View root = inflater.inflate(R.layout.expire_fragment_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. The view is added before bind runs, so a failed bind still leaves it
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpireFragmentLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared id variable, so a break carries the right id
      // out. Views already found are dropped when a later one is missing.
      id = R.id.button_try_again;
      FrameLayout buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.close_button_container_expire;
      FrameLayout closeButtonContainerExpire = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainerExpire == null) {
        break missingId;
      }

      id = R.id.close_button_expire;
      AppCompatImageView closeButtonExpire = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonExpire == null) {
        break missingId;
      }

      // The container is not looked up because it is the root itself. The cast throws
      // ClassCastException if the root is any other view type.
      LinearLayoutCompat expireContainer = (LinearLayoutCompat) rootView;

      id = R.id.expire_dash_line;
      AppCompatTextView expireDashLine = ViewBindings.findChildViewById(rootView, id);
      if (expireDashLine == null) {
        break missingId;
      }

      id = R.id.image_warning;
      AppCompatImageView imageWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageWarning == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      AppCompatImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.text_button_try_again;
      AppCompatTextView textButtonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (textButtonTryAgain == null) {
        break missingId;
      }

      // Example: if text_expire_title is absent, id already holds R.id.text_expire_title, the
      // break skips the remaining lookups, and the message below names that id.
      id = R.id.text_expire_title;
      AppCompatTextView textExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExpireTitle == null) {
        break missingId;
      }

      id = R.id.text_try_again_title;
      AppCompatTextView textTryAgainTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTryAgainTitle == null) {
        break missingId;
      }

      id = R.id.try_again_progress_bar;
      CircularProgressIndicator tryAgainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainProgressBar == null) {
        break missingId;
      }

      return new ExpireFragmentLayoutBinding((LinearLayoutCompat) rootView, buttonTryAgain,
          closeButtonContainerExpire, closeButtonExpire, expireContainer, expireDashLine,
          imageWarning, refreshIcon, textButtonTryAgain, textExpireTitle, textTryAgainTitle,
          tryAgainProgressBar);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding; a required view that is missing always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
