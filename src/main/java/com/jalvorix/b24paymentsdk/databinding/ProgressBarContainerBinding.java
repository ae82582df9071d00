/*
 * Binds the progress_bar_container layout, a FrameLayout root holding one
 * CircularProgressIndicator, through the same inflate-then-bind path. bind looks up only the
 * indicator by id; alertDialogContainer is the root itself, so rootView and alertDialogContainer
 * are one object.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressBarContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout alertDialogContainer;

  @NonNull
  public final CircularProgressIndicator alertDialogProgressbar;

  /**
   * Callers get instances only through bind, which has already confirmed that the indicator
   * exists.
   */
  private ProgressBarContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alertDialogContainer,
      @NonNull CircularProgressIndicator alertDialogProgressbar) {
    this.rootView = rootView;
    this.alertDialogContainer = alertDialogContainer;
    this.alertDialogProgressbar = alertDialogProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar_container, parent, false);
    // Attaching is separate from inflation; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // This cast comes before the first id assignment, so it cannot reach the throw below; a
      // wrong root type throws ClassCastException instead.
      FrameLayout alertDialogContainer = (FrameLayout) rootView;

      id = R.id.alert_dialog_progressbar;
      CircularProgressIndicator alertDialogProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogProgressbar == null) {
        break missingId;
      }

      return new ProgressBarContainerBinding((FrameLayout) rootView, alertDialogContainer,
          alertDialogProgressbar);
    }
    // Reachable only when alert_dialog_progressbar is absent, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
