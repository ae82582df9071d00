/*
 * Binds the views of a list screen whose root is a FrameLayout. The screen has a toolbar with back
 * control and title, a swipe-to-refresh container, a RecyclerView, an empty-state text view, a
 * floating action button, and a progress bar inside its own container. Callers obtain an instance
 * from inflate or bind. Both funnel into bind, which resolves every child by id and constructs the
 * object only when none is missing. Every reference is final and shares the view tree under the
 * root, so one instance serves for the life of that inflated layout.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPaymentMethodsBinding implements ViewBinding {
  /**
   * Same object as main. bind casts the incoming root into both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ProgressBar mainProgressbar;

  @NonNull
  public final FrameLayout mainProgressbarContainer;

  @NonNull
  public final View pmBottomLine;

  @NonNull
  public final FloatingActionButton pmFab;

  @NonNull
  public final AppCompatImageView pmNavigationBack;

  @NonNull
  public final LinearLayoutCompat pmNavigationBackContainer;

  @NonNull
  public final RecyclerView pmRecyclerView;

  @NonNull
  public final Toolbar pmToolbar;

  @NonNull
  public final AppCompatTextView pmToolbarTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A plain text view held alongside the list. Unlike a nested binding, it exposes no inner views
   * of its own.
   */
  @NonNull
  public final AppCompatTextView txtEmpty;

  /**
   * Private, so construction goes only through bind after every lookup has succeeded.
   */
  private ActivityPaymentMethodsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull ProgressBar mainProgressbar, @NonNull FrameLayout mainProgressbarContainer,
      @NonNull View pmBottomLine, @NonNull FloatingActionButton pmFab,
      @NonNull AppCompatImageView pmNavigationBack,
      @NonNull LinearLayoutCompat pmNavigationBackContainer, @NonNull RecyclerView pmRecyclerView,
      @NonNull Toolbar pmToolbar, @NonNull AppCompatTextView pmToolbarTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.main = main;
    this.mainProgressbar = mainProgressbar;
    this.mainProgressbarContainer = mainProgressbarContainer;
    this.pmBottomLine = pmBottomLine;
    this.pmFab = pmFab;
    this.pmNavigationBack = pmNavigationBack;
    this.pmNavigationBackContainer = pmNavigationBackContainer;
    this.pmRecyclerView = pmRecyclerView;
    this.pmToolbar = pmToolbar;
    this.pmToolbarTitle = pmToolbarTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container, so layout params from the root tag are not
    // applied until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attachment is controlled by the branch below rather than by
    // the inflater.
    View root = inflater.inflate(R.layout.activity_payment_methods, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves id set to the view just searched for, so the lines after the block can
    // report exactly which id was absent.
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before id is assigned. This is never a missing-view error, because no break can occur
      // before the first id assignment.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.main_progressbar;
      // findChildViewById searches rootView's descendants and returns null when no view has this
      // id. That null triggers the break and the error report.
      ProgressBar mainProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressbar == null) {
        break missingId;
      }

      id = R.id.main_progressbar_container;
      FrameLayout mainProgressbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressbarContainer == null) {
        break missingId;
      }

      id = R.id.pm_bottom_line;
      View pmBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (pmBottomLine == null) {
        break missingId;
      }

      id = R.id.pm_fab;
      FloatingActionButton pmFab = ViewBindings.findChildViewById(rootView, id);
      if (pmFab == null) {
        break missingId;
      }

      id = R.id.pm_navigation_back;
      AppCompatImageView pmNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (pmNavigationBack == null) {
        break missingId;
      }

      id = R.id.pm_navigation_back_container;
      LinearLayoutCompat pmNavigationBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (pmNavigationBackContainer == null) {
        break missingId;
      }

      id = R.id.pm_recyclerView;
      RecyclerView pmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pmRecyclerView == null) {
        break missingId;
      }

      id = R.id.pm_toolbar;
      Toolbar pmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolbar == null) {
        break missingId;
      }

      id = R.id.pm_toolbar_title;
      AppCompatTextView pmToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (pmToolbarTitle == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView and main receive the same FrameLayout
      // instance.
      return new ActivityPaymentMethodsBinding((FrameLayout) rootView, main, mainProgressbar,
          mainProgressbarContainer, pmBottomLine, pmFab, pmNavigationBack, pmNavigationBackContainer,
          pmRecyclerView, pmToolbar, pmToolbarTitle, swipeRefreshLayout, txtEmpty);
    }
    // Runs only after a break. getResourceName converts the stored numeric id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it needs no declaration. It propagates through inflate as well, and a layout
    // missing any of these ids cannot produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
