/*
 * Gives typed access to a form layout: a toolbar with a back control and title, a name text input
 * with its wrapping TextInputLayout, a currency TextInputLayout, a dropdown AutoCompleteTextView,
 * a scroll container and a save button. Both inflate overloads inflate the layout and then hand
 * the root to bind, and bind is also the entry point for a root that was inflated elsewhere. bind
 * resolves each required child in a fixed order and builds the binding only when all are present.
 * Otherwise it throws and names the first missing id. The fields are public and final, so callers
 * read views directly but cannot replace them.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddWalletBinding implements ViewBinding {
  /**
   * Same instance as main. Both come from the one root passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View addWalletBottomLine;

  @NonNull
  public final AppCompatImageView addWalletNavigationBack;

  @NonNull
  public final LinearLayoutCompat addWalletNavigationBackContainer;

  @NonNull
  public final Toolbar addWalletToolbar;

  @NonNull
  public final AppCompatTextView addWalletToolbarTitle;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final TextInputLayout currencyLayout;

  @NonNull
  public final AutoCompleteTextView dropdownMenu;

  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The editable field itself. walletNameLayout is the surrounding TextInputLayout, which is where
   * hint and error display are set on a Material text field.
   */
  @NonNull
  public final TextInputEditText walletNameInput;

  @NonNull
  public final TextInputLayout walletNameLayout;

  /**
   * Reachable only from bind, which resolves every argument first, so no field is ever null.
   */
  private ActivityAddWalletBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View addWalletBottomLine, @NonNull AppCompatImageView addWalletNavigationBack,
      @NonNull LinearLayoutCompat addWalletNavigationBackContainer,
      @NonNull Toolbar addWalletToolbar, @NonNull AppCompatTextView addWalletToolbarTitle,
      @NonNull AppCompatButton buttonSave, @NonNull TextInputLayout currencyLayout,
      @NonNull AutoCompleteTextView dropdownMenu, @NonNull LinearLayoutCompat main,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextInputEditText walletNameInput,
      @NonNull TextInputLayout walletNameLayout) {
    this.rootView = rootView;
    this.addWalletBottomLine = addWalletBottomLine;
    this.addWalletNavigationBack = addWalletNavigationBack;
    this.addWalletNavigationBackContainer = addWalletNavigationBackContainer;
    this.addWalletToolbar = addWalletToolbar;
    this.addWalletToolbarTitle = addWalletToolbarTitle;
    this.buttonSave = buttonSave;
    this.currencyLayout = currencyLayout;
    this.dropdownMenu = dropdownMenu;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.walletNameInput = walletNameInput;
    this.walletNameLayout = walletNameLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container and without attaching. The root's layout_
    // attributes have no parent to resolve against until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false even when attaching is wanted, so parent only supplies layout
    // params here. Attachment happens once, in the branch below.
    View root = inflater.inflate(R.layout.activity_add_wallet, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id equal to the view that could
    // not be found. For example, if wallet_name_input is absent, id holds R.id.wallet_name_input
    // when control leaves the block.
    missingId: {
      id = R.id.add_wallet_bottom_line;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null if none matches, which the check below turns into a break.
      View addWalletBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (addWalletBottomLine == null) {
        break missingId;
      }

      id = R.id.add_wallet_navigation_back;
      AppCompatImageView addWalletNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (addWalletNavigationBack == null) {
        break missingId;
      }

      id = R.id.add_wallet_navigation_back_container;
      LinearLayoutCompat addWalletNavigationBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (addWalletNavigationBackContainer == null) {
        break missingId;
      }

      id = R.id.add_wallet_toolbar;
      Toolbar addWalletToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addWalletToolbar == null) {
        break missingId;
      }

      id = R.id.add_wallet_toolbar_title;
      AppCompatTextView addWalletToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (addWalletToolbarTitle == null) {
        break missingId;
      }

      id = R.id.button_save;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.currency_layout;
      TextInputLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      AutoCompleteTextView dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      // Needs no lookup because the root is this view. The cast throws ClassCastException when
      // bind receives a root of another type.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.wallet_name_input;
      TextInputEditText walletNameInput = ViewBindings.findChildViewById(rootView, id);
      if (walletNameInput == null) {
        break missingId;
      }

      id = R.id.wallet_name_layout;
      TextInputLayout walletNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletNameLayout == null) {
        break missingId;
      }

      // Reached only after all checks pass. The root is cast again for the private rootView field,
      // which makes it the same object as main.
      return new ActivityAddWalletBinding((LinearLayoutCompat) rootView, addWalletBottomLine,
          addWalletNavigationBack, addWalletNavigationBackContainer, addWalletToolbar,
          addWalletToolbarTitle, buttonSave, currencyLayout, dropdownMenu, main, nestedScrollView,
          walletNameInput, walletNameLayout);
    }
    // Runs only when some view was missing. The resource name of the stored id gives the message
    // its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked and uncaught here, so the failure propagates out of bind and any inflate
    // call that led to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
