/*
 * Binds the dash_line_text_center_layout resource, whose LinearLayoutCompat root holds two image
 * views and one text view. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up each child by id and stores it in a final field, so callers reach the views
 * through the returned object instead of repeated lookups. bind can also be called directly on a
 * view that is already inflated.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class DashLineTextCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView orDashLineLeft;

  @NonNull
  public final AppCompatImageView orDashLineRight;

  @NonNull
  public final AppCompatTextView textOr;

  private DashLineTextCenterLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView orDashLineLeft, @NonNull AppCompatImageView orDashLineRight,
      @NonNull AppCompatTextView textOr) {
    this.rootView = rootView;
    this.orDashLineLeft = orDashLineLeft;
    this.orDashLineRight = orDashLineRight;
    this.textOr = textOr;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DashLineTextCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashLineTextCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the parent shape the root's layout
    // params during inflation, while attachment stays under the caller's flag.
    View root = inflater.inflate(R.layout.dash_line_text_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashLineTextCenterLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. For example, if or_dash_line_left is found but
    // or_dash_line_right is not, id still holds R.id.or_dash_line_right when the break leaves the
    // block, so that name is reported.
    missingId: {
      id = R.id.or_dash_line_left;
      AppCompatImageView orDashLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (orDashLineLeft == null) {
        break missingId;
      }

      id = R.id.or_dash_line_right;
      AppCompatImageView orDashLineRight = ViewBindings.findChildViewById(rootView, id);
      if (orDashLineRight == null) {
        break missingId;
      }

      id = R.id.text_or;
      AppCompatTextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new DashLineTextCenterLayoutBinding((LinearLayoutCompat) rootView, orDashLineLeft,
          orDashLineRight, textOr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
