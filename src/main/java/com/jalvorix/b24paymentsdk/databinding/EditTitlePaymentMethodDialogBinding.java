/*
 * Binds the views of the edit_title_payment_method_dialog layout. inflate loads the layout and
 * passes its root to bind, which looks up four required children by id and keeps them, with the
 * root, in final fields. The root view also serves as editContainer, so getRoot and editContainer
 * return the same object. If any required child is missing, bind throws instead of returning a
 * partial binding.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditTitlePaymentMethodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat editContainer;

  @NonNull
  public final AppCompatButton editTitleCancel;

  @NonNull
  public final AppCompatButton editTitleOk;

  @NonNull
  public final TextInputEditText inputTitle;

  @NonNull
  public final TextInputLayout inputTitleLayout;

  private EditTitlePaymentMethodDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat editContainer, @NonNull AppCompatButton editTitleCancel,
      @NonNull AppCompatButton editTitleOk, @NonNull TextInputEditText inputTitle,
      @NonNull TextInputLayout inputTitleLayout) {
    this.rootView = rootView;
    this.editContainer = editContainer;
    this.editTitleCancel = editTitleCancel;
    this.editTitleOk = editTitleOk;
    this.inputTitle = inputTitle;
    this.inputTitleLayout = inputTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTitlePaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflated root gets no parent layout params
    // and is added to no view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTitlePaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and only added afterwards, so root is the layout's
    // own root and not the parent. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.edit_title_payment_method_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTitlePaymentMethodDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    LinearLayoutCompat editContainer = (LinearLayoutCompat) rootView;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.edit_title_cancel;
      AppCompatButton editTitleCancel = ViewBindings.findChildViewById(rootView, id);
      if (editTitleCancel == null) {
        break missingId;
      }

      id = R.id.edit_title_ok;
      AppCompatButton editTitleOk = ViewBindings.findChildViewById(rootView, id);
      if (editTitleOk == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextInputEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.input_title_layout;
      TextInputLayout inputTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTitleLayout == null) {
        break missingId;
      }

      // This is reached only when all four lookups return non-null. A root that is not a
      // LinearLayoutCompat has already failed with ClassCastException at the first cast.
      return new EditTitlePaymentMethodDialogBinding((LinearLayoutCompat) rootView, editContainer,
          editTitleCancel, editTitleOk, inputTitle, inputTitleLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
