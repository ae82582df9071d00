/*
 * Binds the error_layout resource to typed fields: a LinearLayoutCompat root holding an image, a
 * message text view and a FrameLayout with a retry text. inflate passes the new view to bind,
 * which checks four children by ID and then builds the instance. The root itself is exposed twice,
 * as getRoot() and as errorLayout.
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

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView errorImageLayout;

  /**
   * Refers to the same object as rootView, so a change made through either field, such as
   * visibility, affects the whole layout.
   */
  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final AppCompatTextView errorTextLayout;

  @NonNull
  public final FrameLayout retryButtonContainer;

  @NonNull
  public final AppCompatTextView textRetry;

  private ErrorLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView errorImageLayout, @NonNull LinearLayoutCompat errorLayout,
      @NonNull AppCompatTextView errorTextLayout, @NonNull FrameLayout retryButtonContainer,
      @NonNull AppCompatTextView textRetry) {
    this.rootView = rootView;
    this.errorImageLayout = errorImageLayout;
    this.errorLayout = errorLayout;
    this.errorTextLayout = errorTextLayout;
    this.retryButtonContainer = retryButtonContainer;
    this.textRetry = textRetry;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent is applied afterwards through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.error_image_layout;
      AppCompatImageView errorImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorImageLayout == null) {
        break missingId;
      }

      // errorLayout is the root, not a child. findChildViewById searches only below the root and
      // would not find the root's own ID, so the root is taken directly with no lookup, no null
      // check and no change to id.
      LinearLayoutCompat errorLayout = (LinearLayoutCompat) rootView;

      id = R.id.error_text_layout;
      AppCompatTextView errorTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorTextLayout == null) {
        break missingId;
      }

      id = R.id.retry_button_container;
      FrameLayout retryButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryButtonContainer == null) {
        break missingId;
      }

      id = R.id.text_retry;
      AppCompatTextView textRetry = ViewBindings.findChildViewById(rootView, id);
      if (textRetry == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat, the earlier cast for errorLayout fails first,
      // before the text and retry lookups run.
      return new ErrorLayoutBinding((LinearLayoutCompat) rootView, errorImageLayout, errorLayout,
          errorTextLayout, retryButtonContainer, textRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
