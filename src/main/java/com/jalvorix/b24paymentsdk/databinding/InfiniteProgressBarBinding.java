/*
 * Wraps the inflated infinite_progress_bar layout, holding its FrameLayout root and its
 * ProgressBar child; inflate builds the view tree and passes it to bind, which finds the child by
 * ID or throws.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class InfiniteProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar infiniteProgress;

  private InfiniteProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar infiniteProgress) {
    this.rootView = rootView;
    this.infiniteProgress = infiniteProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfiniteProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfiniteProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only through the addView below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.infinite_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfiniteProgressBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below instead of
    // returning.
    missingId: {
      id = R.id.infinite_progress;
      ProgressBar infiniteProgress = ViewBindings.findChildViewById(rootView, id);
      if (infiniteProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a FrameLayout.
      return new InfiniteProgressBarBinding((FrameLayout) rootView, infiniteProgress);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
