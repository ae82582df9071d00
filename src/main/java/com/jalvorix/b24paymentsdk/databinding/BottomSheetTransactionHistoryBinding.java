/*
 * Binds the transaction-history bottom sheet to typed fields for its list, two progress bars, a
 * centered loading frame and an indicator view. It also binds a no-data group made of a container,
 * an icon and a text. inflate builds the tree and hands the root to bind, which resolves the eight
 * children by id in a fixed order. transactionHistoryContainer is the root itself, so it and
 * getRoot always return the same LinearLayoutCompat. Every view is required: the first id not
 * found aborts bind with a NullPointerException naming it, and no partial holder is ever returned.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class BottomSheetTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout centeredLoadingContainer;

  @NonNull
  public final LinearLayoutCompat transactionHistoryContainer;

  /**
   * Bound from R.id.transactionHistoryFooterProgress, a camelCase id unlike most here. Renaming
   * that id in the layout means changing this lookup too.
   */
  @NonNull
  public final ProgressBar transactionHistoryFooterProgress;

  /**
   * Declared as plain View, so any view class with this id binds.
   */
  @NonNull
  public final View transactionHistoryIndicator;

  @NonNull
  public final LinearLayout transactionHistoryNoDataContainer;

  @NonNull
  public final AppCompatImageView transactionHistoryNoDataIcon;

  @NonNull
  public final AppCompatTextView transactionHistoryNoDataText;

  @NonNull
  public final ProgressBar transactionHistoryProgress;

  @NonNull
  public final RecyclerView transactionHistoryRecycler;

  private BottomSheetTransactionHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout centeredLoadingContainer,
      @NonNull LinearLayoutCompat transactionHistoryContainer,
      @NonNull ProgressBar transactionHistoryFooterProgress,
      @NonNull View transactionHistoryIndicator,
      @NonNull LinearLayout transactionHistoryNoDataContainer,
      @NonNull AppCompatImageView transactionHistoryNoDataIcon,
      @NonNull AppCompatTextView transactionHistoryNoDataText,
      @NonNull ProgressBar transactionHistoryProgress,
      @NonNull RecyclerView transactionHistoryRecycler) {
    this.rootView = rootView;
    this.centeredLoadingContainer = centeredLoadingContainer;
    this.transactionHistoryContainer = transactionHistoryContainer;
    this.transactionHistoryFooterProgress = transactionHistoryFooterProgress;
    this.transactionHistoryIndicator = transactionHistoryIndicator;
    this.transactionHistoryNoDataContainer = transactionHistoryNoDataContainer;
    this.transactionHistoryNoDataIcon = transactionHistoryNoDataIcon;
    this.transactionHistoryNoDataText = transactionHistoryNoDataText;
    this.transactionHistoryProgress = transactionHistoryProgress;
    this.transactionHistoryRecycler = transactionHistoryRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, so parent contributes layout params only. addView below does
    // the attaching and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTransactionHistoryBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names. If both centered_loading_container and
      // transaction_history_recycler are missing, only centered_loading_container is reported.
      id = R.id.centered_loading_container;
      FrameLayout centeredLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (centeredLoadingContainer == null) {
        break missingId;
      }

      // Casting the root here means a root of another type throws ClassCastException after only
      // the first lookup, before the remaining ids are checked.
      LinearLayoutCompat transactionHistoryContainer = (LinearLayoutCompat) rootView;

      id = R.id.transactionHistoryFooterProgress;
      ProgressBar transactionHistoryFooterProgress = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryFooterProgress == null) {
        break missingId;
      }

      id = R.id.transaction_history_indicator;
      View transactionHistoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryIndicator == null) {
        break missingId;
      }

      id = R.id.transaction_history_no_data_container;
      LinearLayout transactionHistoryNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryNoDataContainer == null) {
        break missingId;
      }

      id = R.id.transaction_history_no_data_icon;
      AppCompatImageView transactionHistoryNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryNoDataIcon == null) {
        break missingId;
      }

      id = R.id.transaction_history_no_data_text;
      AppCompatTextView transactionHistoryNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryNoDataText == null) {
        break missingId;
      }

      // Like the footer bar, this id is camelCase. The view must be a ProgressBar or a subclass,
      // or the assignment throws ClassCastException.
      id = R.id.transactionHistoryProgress;
      ProgressBar transactionHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryProgress == null) {
        break missingId;
      }

      id = R.id.transaction_history_recycler;
      // The list is the last required view. A layout missing only the list yields a message ending
      // in id/transaction_history_recycler.
      RecyclerView transactionHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryRecycler == null) {
        break missingId;
      }

      return new BottomSheetTransactionHistoryBinding((LinearLayoutCompat) rootView,
          centeredLoadingContainer, transactionHistoryContainer, transactionHistoryFooterProgress,
          transactionHistoryIndicator, transactionHistoryNoDataContainer,
          transactionHistoryNoDataIcon, transactionHistoryNoDataText, transactionHistoryProgress,
          transactionHistoryRecycler);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
