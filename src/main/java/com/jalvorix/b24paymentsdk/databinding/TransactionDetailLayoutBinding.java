/*
 * Binds the transaction detail layout, a CoordinatorLayout root, to typed fields for its progress,
 * download, share, not-found and title views. It also holds two nested bindings for included
 * layouts. Inflate builds the tree and passes it to bind. Bind performs fourteen lookups in a
 * fixed order and stops at the first missing child with an exception naming it. On success, every
 * reference goes to the private constructor at once, so a holder never exists with only some of
 * its fields set.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class TransactionDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar accDetailProgressbar;

  /**
   * This field holds the root view itself, cast to CoordinatorLayout, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout bottomSheetSecondContainer;

  @NonNull
  public final FrameLayout downloadContainer;

  /**
   * This field holds a nested binding object wrapping the view found under dsh_layout, not a plain
   * view.
   */
  @NonNull
  public final WalletDownloadShareLayoutBinding dshLayout;

  @NonNull
  public final AppCompatImageView imageDownload;

  @NonNull
  public final AppCompatImageView imageShare;

  /**
   * This field holds a nested binding object wrapping the view found under not_found.
   */
  @NonNull
  public final NoDataDisplayLayoutBinding notFound;

  @NonNull
  public final FrameLayout notFoundContainer;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final AppCompatTextView textDownload;

  @NonNull
  public final AppCompatTextView textShare;

  @NonNull
  public final FrameLayout tranDetailContainerProgressbar;

  /**
   * The type is plain View, so any widget placed under tran_detail_indicator is accepted and no
   * type mismatch can occur for this field.
   */
  @NonNull
  public final View tranDetailIndicator;

  @NonNull
  public final AppCompatTextView tranDetailTitle;

  private TransactionDetailLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar accDetailProgressbar,
      @NonNull CoordinatorLayout bottomSheetContainer,
      @NonNull FrameLayout bottomSheetSecondContainer, @NonNull FrameLayout downloadContainer,
      @NonNull WalletDownloadShareLayoutBinding dshLayout,
      @NonNull AppCompatImageView imageDownload, @NonNull AppCompatImageView imageShare,
      @NonNull NoDataDisplayLayoutBinding notFound, @NonNull FrameLayout notFoundContainer,
      @NonNull FrameLayout shareContainer, @NonNull AppCompatTextView textDownload,
      @NonNull AppCompatTextView textShare,
      @NonNull FrameLayout tranDetailContainerProgressbar,
      @NonNull View tranDetailIndicator, @NonNull AppCompatTextView tranDetailTitle) {
    this.rootView = rootView;
    this.accDetailProgressbar = accDetailProgressbar;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetSecondContainer = bottomSheetSecondContainer;
    this.downloadContainer = downloadContainer;
    this.dshLayout = dshLayout;
    this.imageDownload = imageDownload;
    this.imageShare = imageShare;
    this.notFound = notFound;
    this.notFoundContainer = notFoundContainer;
    this.shareContainer = shareContainer;
    this.textDownload = textDownload;
    this.textShare = textShare;
    this.tranDetailContainerProgressbar = tranDetailContainerProgressbar;
    this.tranDetailIndicator = tranDetailIndicator;
    this.tranDetailTitle = tranDetailTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result. The parent only supplies layout parameters, and
    // attaching happens explicitly below with a non-null parent.
    View root = inflater.inflate(R.layout.transaction_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so the order of the statements decides which view is
    // reported. For example, if both share_container and text_share are missing, the message names
    // share_container because it is checked first.
    missingId: {
      id = R.id.acc_detail_progressbar;
      ProgressBar accDetailProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (accDetailProgressbar == null) {
        break missingId;
      }

      // The root is cast only after the progress bar lookup. A missing progress bar is therefore
      // reported before a root of the wrong type raises ClassCastException.
      CoordinatorLayout bottomSheetContainer = (CoordinatorLayout) rootView;

      id = R.id.bottom_sheet_second_container;
      FrameLayout bottomSheetSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSecondContainer == null) {
        break missingId;
      }

      id = R.id.download_container;
      FrameLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.dsh_layout;
      // The included layout's root is fetched as a plain View and null-checked before it is
      // wrapped.
      View dshLayout = ViewBindings.findChildViewById(rootView, id);
      if (dshLayout == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups. Anything the nested bind throws propagates
      // straight out rather than through the shared error path.
      WalletDownloadShareLayoutBinding binding_dshLayout = WalletDownloadShareLayoutBinding.bind(dshLayout);

      id = R.id.image_download;
      AppCompatImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.image_share;
      AppCompatImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.not_found;
      View notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }
      // This follows the same pattern as dsh_layout: find the included root, null-check it, then
      // wrap it immediately.
      NoDataDisplayLayoutBinding binding_notFound = NoDataDisplayLayoutBinding.bind(notFound);

      id = R.id.not_found_container;
      FrameLayout notFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainer == null) {
        break missingId;
      }

      id = R.id.share_container;
      FrameLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.text_download;
      AppCompatTextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.text_share;
      AppCompatTextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.tran_detail_container_progressbar;
      FrameLayout tranDetailContainerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailContainerProgressbar == null) {
        break missingId;
      }

      id = R.id.tran_detail_indicator;
      View tranDetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailIndicator == null) {
        break missingId;
      }

      id = R.id.tran_detail_title;
      AppCompatTextView tranDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tranDetailTitle == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeed. The root is passed both as
      // the root and as bottomSheetContainer.
      return new TransactionDetailLayoutBinding((CoordinatorLayout) rootView, accDetailProgressbar,
          bottomSheetContainer, bottomSheetSecondContainer, downloadContainer, binding_dshLayout,
          imageDownload, imageShare, binding_notFound, notFoundContainer, shareContainer,
          textDownload, textShare, tranDetailContainerProgressbar, tranDetailIndicator,
          tranDetailTitle);
    }
    // Only breaks from the labeled block reach this line. The message ends with the
    // "package:id/name" of the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
