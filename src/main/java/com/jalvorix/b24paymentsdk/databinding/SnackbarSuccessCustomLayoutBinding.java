/*
 * Wraps the success snackbar layout, a LinearLayoutCompat root with a description text view and an
 * icon, and exposes both as typed fields. Inflate builds the view tree and passes it to bind. Bind
 * resolves the description first and then the icon, and either returns the holder or throws naming
 * the first child it could not find.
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

public final class SnackbarSuccessCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView customSnackbarDescSuccess;

  @NonNull
  public final AppCompatImageView customSnackbarIconSuccess;

  private SnackbarSuccessCustomLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView customSnackbarDescSuccess,
      @NonNull AppCompatImageView customSnackbarIconSuccess) {
    this.rootView = rootView;
    this.customSnackbarDescSuccess = customSnackbarDescSuccess;
    this.customSnackbarIconSuccess = customSnackbarIconSuccess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarSuccessCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarSuccessCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Passing false keeps the inflated root as
    // the result, and attaching is done explicitly below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.snackbar_success_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarSuccessCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels both failed lookups to the shared throw below. If the description
    // is missing, id stays at custom_snackbar_desc_success and the icon lookup never runs.
    missingId: {
      id = R.id.custom_snackbar_desc_success;
      AppCompatTextView customSnackbarDescSuccess = ViewBindings.findChildViewById(rootView, id);
      if (customSnackbarDescSuccess == null) {
        break missingId;
      }

      id = R.id.custom_snackbar_icon_success;
      AppCompatImageView customSnackbarIconSuccess = ViewBindings.findChildViewById(rootView, id);
      if (customSnackbarIconSuccess == null) {
        break missingId;
      }

      // This line is reached only when both children were found. A root that is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new SnackbarSuccessCustomLayoutBinding((LinearLayoutCompat) rootView,
          customSnackbarDescSuccess, customSnackbarIconSuccess);
    }
    // getResourceName returns the full "package:id/name" form, which is then appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
