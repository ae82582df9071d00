/*
 * Binds the amount layout to a holder that exposes its root, the amount container, and the amount
 * value text. inflate builds the views and defers to bind, which fails with a NullPointerException
 * naming amount_value if that text is absent.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class AmoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat amountContainer;

  @NonNull
  public final AppCompatTextView amountValue;

  private AmoutLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat amountContainer, @NonNull AppCompatTextView amountValue) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountValue = amountValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AmoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params. If
    // attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.amout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmoutLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // amountContainer and rootView are one object, cast before any lookup. A root that is not a
      // LinearLayoutCompat therefore fails with ClassCastException rather than the missing-view
      // error.
      LinearLayoutCompat amountContainer = (LinearLayoutCompat) rootView;

      id = R.id.amount_value;
      AppCompatTextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      return new AmoutLayoutBinding((LinearLayoutCompat) rootView, amountContainer, amountValue);
    }
    // Reached only through the break, so id is always R.id.amount_value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
