/*
 * Binds the custom_dialog_layout resource to typed fields: a LinearLayoutCompat root that holds an
 * icon, two text views and two buttons. inflate creates the view tree and passes it to bind. bind
 * resolves each child by id in a fixed order and throws a NullPointerException that names the
 * first one it cannot find, so a returned binding has no null fields.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  /**
   * Same object as customDialogContainer; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat customDialogContainer;

  @NonNull
  public final AppCompatButton dialogCancel;

  @NonNull
  public final AppCompatTextView dialogFirstText;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final AppCompatButton dialogOkButton;

  @NonNull
  public final AppCompatTextView dialogSecondText;

  private CustomDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat customDialogContainer, @NonNull AppCompatButton dialogCancel,
      @NonNull AppCompatTextView dialogFirstText, @NonNull AppCompatImageView dialogIcon,
      @NonNull AppCompatButton dialogOkButton, @NonNull AppCompatTextView dialogSecondText) {
    this.rootView = rootView;
    this.customDialogContainer = customDialogContainer;
    this.dialogCancel = dialogCancel;
    this.dialogFirstText = dialogFirstText;
    this.dialogIcon = dialogIcon;
    this.dialogOkButton = dialogOkButton;
    this.dialogSecondText = dialogSecondText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The caller must place the returned root, for example as a dialog's
   * content, because nothing attaches it.
   */
  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false so the dialog's own root is returned.
    // When attachToParent is true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Comes before any id is set, because this step cannot break out of the block. Every break
      // follows an assignment to id, so the code after the block always reads the failing id. A
      // root that is not a LinearLayoutCompat throws ClassCastException here, before any child is
      // checked.
      LinearLayoutCompat customDialogContainer = (LinearLayoutCompat) rootView;

      id = R.id.dialog_cancel;
      AppCompatButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_first_text;
      AppCompatTextView dialogFirstText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFirstText == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_ok_button;
      AppCompatButton dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_second_text;
      AppCompatTextView dialogSecondText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSecondText == null) {
        break missingId;
      }

      return new CustomDialogLayoutBinding((LinearLayoutCompat) rootView, customDialogContainer,
          dialogCancel, dialogFirstText, dialogIcon, dialogOkButton, dialogSecondText);
    }
    // Reached only through a break. For example, if dialog_cancel and dialog_first_text exist but
    // dialog_icon does not, id is R.id.dialog_icon and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
