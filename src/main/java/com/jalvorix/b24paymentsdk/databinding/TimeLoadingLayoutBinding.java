/*
 * Wraps the timed loading layout, a RelativeLayout root holding an animated GifImageView and a
 * timer text view. Inflate builds the tree and hands it to bind. Bind casts the root, looks up the
 * image and then the timer, and either returns the holder or throws naming the first missing
 * child.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

import pl.droidsonroids.gif.GifImageView;

public final class TimeLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLoadingTime;

  @NonNull
  public final GifImageView imageLoading;

  @NonNull
  public final AppCompatTextView textTimer;

  private TimeLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLoadingTime, @NonNull GifImageView imageLoading,
      @NonNull AppCompatTextView textTimer) {
    this.rootView = rootView;
    this.containerLoadingTime = containerLoadingTime;
    this.imageLoading = imageLoading;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view, and attaching is handled by addView
    // below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.time_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLoadingLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before any id is checked.
    RelativeLayout containerLoadingTime = (RelativeLayout) rootView;

    int id;
    // Lookups run in order, image and then timer, and each failure breaks to the shared throw with
    // id still naming that child. If both are missing, only image_loading is reported.
    missingId: {
      id = R.id.image_loading;
      GifImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.text_timer;
      AppCompatTextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      // The same root view is passed twice, as the root and as the container.
      return new TimeLoadingLayoutBinding((RelativeLayout) rootView, containerLoadingTime,
          imageLoading, textTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
