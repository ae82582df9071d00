/*
 * Binds the bottom-sheet layout to fields for the sheet body, its content frame, and a deeplink
 * loading indicator with its container. The CoordinatorLayout root also serves as
 * snackarBottomsheetContainer, so getRoot and that field return the same view. inflate produces
 * the tree and passes the root to bind. bind resolves the four children by id and builds the
 * holder, or throws a NullPointerException naming the first id it could not find.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * A Material CircularProgressIndicator; bind requires the view found under deeplink_loading to
   * be of that class.
   */
  @NonNull
  public final CircularProgressIndicator deeplinkLoading;

  @NonNull
  public final FrameLayout deeplinkLoadingContainer;

  @NonNull
  public final CoordinatorLayout snackarBottomsheetContainer;

  private BottomSheetLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull FrameLayout contentLayout,
      @NonNull CircularProgressIndicator deeplinkLoading,
      @NonNull FrameLayout deeplinkLoadingContainer,
      @NonNull CoordinatorLayout snackarBottomsheetContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
    this.deeplinkLoading = deeplinkLoading;
    this.deeplinkLoadingContainer = deeplinkLoadingContainer;
    this.snackarBottomsheetContainer = snackarBottomsheetContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only. Attaching is the separate addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // If bottom_sheet and content_layout were both absent, the break here leaves id at
      // R.id.bottom_sheet, and the message names only that id.
      id = R.id.bottom_sheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deeplink_loading;
      CircularProgressIndicator deeplinkLoading = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkLoading == null) {
        break missingId;
      }

      id = R.id.deeplink_loading_container;
      FrameLayout deeplinkLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkLoadingContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after all four children are found.
      CoordinatorLayout snackarBottomsheetContainer = (CoordinatorLayout) rootView;

      return new BottomSheetLayoutBinding((CoordinatorLayout) rootView, bottomSheet, contentLayout,
          deeplinkLoading, deeplinkLoadingContainer, snackarBottomsheetContainer);
    }
    // Reached only by break; id is whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
