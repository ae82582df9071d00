/*
 * Binds the transaction header layout, a FrameLayout root holding a single title text view.
 * Inflate builds the tree and passes it to bind, which checks for the title and returns the holder
 * or throws.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class TransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView headerTitle;

  private TransactionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result, and addView attaches it only when requested.
    // That case needs a non-null parent.
    View root = inflater.inflate(R.layout.transaction_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.header_title;
    AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
    // Because there is only one required child, the error is thrown inline instead of through a
    // labeled block. The message ends in ":id/header_title".
    if (headerTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing title is reported before a root that is not a
    // FrameLayout raises ClassCastException.
    return new TransactionHeaderBinding((FrameLayout) rootView, headerTitle);
  }
}
