/*
 * Holds typed references to the views of the add-payment-methods layout so that callers need no
 * repeated id lookups. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which finds every required child
 * by id and fails on the first one that is absent. The private constructor only stores what bind
 * found, so all references stay fixed and point into the one view tree under rootView. The no-data
 * area is kept as its own nested binding rather than as a plain view.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class ActivityAddPaymentMethodsBinding implements ViewBinding {
  /**
   * Same object as main, because bind casts the single root view into both. It stays private and
   * is exposed through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View apmBottomLine;

  @NonNull
  public final AppCompatImageView apmNavigationBack;

  @NonNull
  public final LinearLayoutCompat apmNavigationBackContainer;

  @NonNull
  public final RecyclerView apmRecyclerview;

  @NonNull
  public final SwipeRefreshLayout apmSwipeRefresh;

  @NonNull
  public final Toolbar apmToolbar;

  @NonNull
  public final AppCompatTextView apmToolbarTitle;

  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final ProgressBar mainProgressbar;

  @NonNull
  public final FrameLayout mainProgressbarContainer;

  /**
   * Not a raw view: bind wraps the child found under mainpm_no_data_layout in
   * NoDataDisplayLayoutBinding, so that layout's own views are reached through this field.
   */
  @NonNull
  public final NoDataDisplayLayoutBinding mainpmNoDataLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before it calls this constructor.
   */
  private ActivityAddPaymentMethodsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View apmBottomLine, @NonNull AppCompatImageView apmNavigationBack,
      @NonNull LinearLayoutCompat apmNavigationBackContainer,
      @NonNull RecyclerView apmRecyclerview, @NonNull SwipeRefreshLayout apmSwipeRefresh,
      @NonNull Toolbar apmToolbar, @NonNull AppCompatTextView apmToolbarTitle,
      @NonNull LinearLayoutCompat main, @NonNull ProgressBar mainProgressbar,
      @NonNull FrameLayout mainProgressbarContainer,
      @NonNull NoDataDisplayLayoutBinding mainpmNoDataLayout) {
    this.rootView = rootView;
    this.apmBottomLine = apmBottomLine;
    this.apmNavigationBack = apmNavigationBack;
    this.apmNavigationBackContainer = apmNavigationBackContainer;
    this.apmRecyclerview = apmRecyclerview;
    this.apmSwipeRefresh = apmSwipeRefresh;
    this.apmToolbar = apmToolbar;
    this.apmToolbarTitle = apmToolbarTitle;
    this.main = main;
    this.mainProgressbar = mainProgressbar;
    this.mainProgressbarContainer = mainProgressbarContainer;
    this.mainpmNoDataLayout = mainpmNoDataLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes get no container to build params from and
    // the view is not attached. The caller places it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so the inflater uses parent only to build
    // layout params and the view is added at most once.
    View root = inflater.inflate(R.layout.activity_add_payment_methods, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentMethodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: any missing view breaks out of it while id still holds the id just looked
    // up, so the code after the block can name the view. Checks run in this order and stop at the
    // first failure, so only one absent view is reported.
    missingId: {
      id = R.id.apm_bottom_line;
      View apmBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (apmBottomLine == null) {
        break missingId;
      }

      id = R.id.apm_navigation_back;
      AppCompatImageView apmNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (apmNavigationBack == null) {
        break missingId;
      }

      id = R.id.apm_navigation_back_container;
      LinearLayoutCompat apmNavigationBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (apmNavigationBackContainer == null) {
        break missingId;
      }

      id = R.id.apm_recyclerview;
      RecyclerView apmRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (apmRecyclerview == null) {
        break missingId;
      }

      id = R.id.apmSwipeRefresh;
      SwipeRefreshLayout apmSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (apmSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.apm_toolbar;
      Toolbar apmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (apmToolbar == null) {
        break missingId;
      }

      id = R.id.apm_toolbar_title;
      AppCompatTextView apmToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (apmToolbarTitle == null) {
        break missingId;
      }

      // The root itself serves as main. The cast throws ClassCastException if the root passed in
      // is not a LinearLayoutCompat.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.main_progressbar;
      ProgressBar mainProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressbar == null) {
        break missingId;
      }

      id = R.id.main_progressbar_container;
      FrameLayout mainProgressbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressbarContainer == null) {
        break missingId;
      }

      id = R.id.mainpm_no_data_layout;
      View mainpmNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainpmNoDataLayout == null) {
        break missingId;
      }
      // The nested binding is built only after its container is confirmed present, so its own bind
      // always receives a non-null view.
      NoDataDisplayLayoutBinding binding_mainpmNoDataLayout = NoDataDisplayLayoutBinding.bind(mainpmNoDataLayout);

      return new ActivityAddPaymentMethodsBinding((LinearLayoutCompat) rootView, apmBottomLine,
          apmNavigationBack, apmNavigationBackContainer, apmRecyclerview, apmSwipeRefresh,
          apmToolbar, apmToolbarTitle, main, mainProgressbar, mainProgressbarContainer,
          binding_mainpmNoDataLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind callers need no try block; a layout that lacks
    // an expected view fails at its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
