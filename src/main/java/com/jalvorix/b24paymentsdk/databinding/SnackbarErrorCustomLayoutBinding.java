/*
 * Wraps the error snackbar layout, a LinearLayoutCompat root with a description text view and an
 * icon, and gives typed access to both. Inflate builds the tree and passes it to bind. Bind looks
 * up each child in turn and either returns the holder or throws for the first child it cannot
 * find.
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

public final class SnackbarErrorCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView customSnackbarDesc;

  @NonNull
  public final AppCompatImageView customSnackbarIcon;

  private SnackbarErrorCustomLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView customSnackbarDesc,
      @NonNull AppCompatImageView customSnackbarIcon) {
    this.rootView = rootView;
    this.customSnackbarDesc = customSnackbarDesc;
    this.customSnackbarIcon = customSnackbarIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarErrorCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarErrorCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result rather than the parent, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.snackbar_error_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarErrorCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path. At that point
    // id still holds the id that failed, so the message names the first missing view. For example,
    // if the description exists but the icon does not, id is left at custom_snackbar_icon.
    missingId: {
      id = R.id.custom_snackbar_desc;
      AppCompatTextView customSnackbarDesc = ViewBindings.findChildViewById(rootView, id);
      if (customSnackbarDesc == null) {
        break missingId;
      }

      id = R.id.custom_snackbar_icon;
      AppCompatImageView customSnackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (customSnackbarIcon == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. The cast throws ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new SnackbarErrorCustomLayoutBinding((LinearLayoutCompat) rootView, customSnackbarDesc,
          customSnackbarIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
