/*
 * Binds the wallet-success layout to typed fields. inflate builds the views and hands the root to
 * bind. bind finds the done button and the two title texts by id and stores them together with the
 * root. If any of those three ids is absent, bind throws a NullPointerException that names the
 * first one not found.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class ActivityWalletSuccessBinding implements ViewBinding {
  /**
   * Holds the same object as main, because bind casts the one root view for both fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final AppCompatTextView successSubTitle;

  @NonNull
  public final AppCompatTextView successTitle;

  private ActivityWalletSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton done, @NonNull LinearLayoutCompat main,
      @NonNull AppCompatTextView successSubTitle, @NonNull AppCompatTextView successTitle) {
    this.rootView = rootView;
    this.done = done;
    this.main = main;
    this.successSubTitle = successSubTitle;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so parent only lends layout params. The next line attaches the
    // view, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_wallet_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletSuccessBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.done;
      AppCompatButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // main is the root itself, not a child lookup, so this cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.success_sub_title;
      AppCompatTextView successSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (successSubTitle == null) {
        break missingId;
      }

      id = R.id.success_title;
      AppCompatTextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      return new ActivityWalletSuccessBinding((LinearLayoutCompat) rootView, done, main,
          successSubTitle, successTitle);
    }
    // id still holds the lookup that failed. If success_sub_title were missing, the message would
    // end in <package>:id/success_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
