/*
 * Binds the KHQR screen layout. inflate creates R.layout.khqr_fragment_layout, and bind collects
 * eight required child views plus one included sub-layout before building the binding. The
 * included timer view is wrapped in its own TimeLoadingLayoutBinding, so its inner views are
 * reached through timerInclude rather than directly. The root must be a NestedScrollView. Lookups
 * run in a fixed order, and the first absent id ends the search with a NullPointerException that
 * names it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class KhqrFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it has no lookup of its own; it is the view
   * handed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout backButtonContainerKhqr;

  @NonNull
  public final AppCompatImageView backButtonKhqr;

  @NonNull
  public final FrameLayout closeButtonContainerKhqr;

  @NonNull
  public final AppCompatImageView closeButtonKhqr;

  @NonNull
  public final CoordinatorLayout containerKhqrfragment;

  @NonNull
  public final FrameLayout khqrLoading;

  @NonNull
  public final CircularProgressIndicator khrqProgressBar;

  @NonNull
  public final AppCompatTextView textScanToPay;

  /**
   * Nested binding for the included layout; it holds that layout's own views rather than a single
   * widget.
   */
  @NonNull
  public final TimeLoadingLayoutBinding timerInclude;

  private KhqrFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout backButtonContainerKhqr, @NonNull AppCompatImageView backButtonKhqr,
      @NonNull FrameLayout closeButtonContainerKhqr, @NonNull AppCompatImageView closeButtonKhqr,
      @NonNull CoordinatorLayout containerKhqrfragment, @NonNull FrameLayout khqrLoading,
      @NonNull CircularProgressIndicator khrqProgressBar, @NonNull AppCompatTextView textScanToPay,
      @NonNull TimeLoadingLayoutBinding timerInclude) {
    this.rootView = rootView;
    this.backButtonContainerKhqr = backButtonContainerKhqr;
    this.backButtonKhqr = backButtonKhqr;
    this.closeButtonContainerKhqr = closeButtonContainerKhqr;
    this.closeButtonKhqr = closeButtonKhqr;
    this.containerKhqrfragment = containerKhqrfragment;
    this.khqrLoading = khqrLoading;
    this.khrqProgressBar = khrqProgressBar;
    this.textScanToPay = textScanToPay;
    this.timerInclude = timerInclude;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KhqrFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KhqrFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes LayoutParams. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.khqr_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KhqrFragmentLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id of the view
      // that was not found.
      id = R.id.back_button_container_khqr;
      FrameLayout backButtonContainerKhqr = ViewBindings.findChildViewById(rootView, id);
      if (backButtonContainerKhqr == null) {
        break missingId;
      }

      id = R.id.back_button_khqr;
      AppCompatImageView backButtonKhqr = ViewBindings.findChildViewById(rootView, id);
      if (backButtonKhqr == null) {
        break missingId;
      }

      id = R.id.close_button_container_khqr;
      FrameLayout closeButtonContainerKhqr = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainerKhqr == null) {
        break missingId;
      }

      id = R.id.close_button_khqr;
      AppCompatImageView closeButtonKhqr = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonKhqr == null) {
        break missingId;
      }

      id = R.id.container_khqrfragment;
      CoordinatorLayout containerKhqrfragment = ViewBindings.findChildViewById(rootView, id);
      if (containerKhqrfragment == null) {
        break missingId;
      }

      id = R.id.khqr_loading;
      FrameLayout khqrLoading = ViewBindings.findChildViewById(rootView, id);
      if (khqrLoading == null) {
        break missingId;
      }

      id = R.id.khrq_progress_bar;
      CircularProgressIndicator khrqProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (khrqProgressBar == null) {
        break missingId;
      }

      id = R.id.text_scan_to_pay;
      AppCompatTextView textScanToPay = ViewBindings.findChildViewById(rootView, id);
      if (textScanToPay == null) {
        break missingId;
      }

      id = R.id.timer_include;
      // Found as a plain View because only its presence is checked here; its type and children are
      // handled by the nested bind call.
      View timerInclude = ViewBindings.findChildViewById(rootView, id);
      if (timerInclude == null) {
        break missingId;
      }
      // The nested bind runs only after the include was found, so a missing include is reported
      // with timer_include's id and not by TimeLoadingLayoutBinding.
      TimeLoadingLayoutBinding binding_timerInclude = TimeLoadingLayoutBinding.bind(timerInclude);

      // The cast throws ClassCastException if the inflated root is not a NestedScrollView. It runs
      // only after every lookup has succeeded.
      return new KhqrFragmentLayoutBinding((NestedScrollView) rootView, backButtonContainerKhqr,
          backButtonKhqr, closeButtonContainerKhqr, closeButtonKhqr, containerKhqrfragment,
          khqrLoading, khrqProgressBar, textScanToPay, binding_timerInclude);
    }
    // Turns the numeric id left over from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
