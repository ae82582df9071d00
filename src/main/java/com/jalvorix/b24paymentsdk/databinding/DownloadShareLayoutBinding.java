/*
 * Binds the download_share_layout resource: a LinearLayoutCompat root with two FrameLayout
 * containers, two image views and two text views. Both inflate overloads funnel into bind, which
 * resolves the six children by id in a fixed order and stores them in public final fields along
 * with the root. Callers then reach any child through the returned binding. The object holds no
 * other state, and each reference is set once in the constructor.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;

public final class DownloadShareLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout downloadContainer;

  @NonNull
  public final AppCompatImageView imageDownload;

  @NonNull
  public final AppCompatImageView imageShare;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final AppCompatTextView textDownload;

  @NonNull
  public final AppCompatTextView textShare;

  private DownloadShareLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout downloadContainer, @NonNull AppCompatImageView imageDownload,
      @NonNull AppCompatImageView imageShare, @NonNull FrameLayout shareContainer,
      @NonNull AppCompatTextView textDownload, @NonNull AppCompatTextView textShare) {
    this.rootView = rootView;
    this.downloadContainer = downloadContainer;
    this.imageDownload = imageDownload;
    this.imageShare = imageShare;
    this.shareContainer = shareContainer;
    this.textDownload = textDownload;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asked to attach; the explicit addView
    // below does the attaching after inflation.
    View root = inflater.inflate(R.layout.download_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadShareLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The six lookups happen in field order. For instance, if download_container, image_download,
    // image_share and share_container are found but text_download is missing, the fifth break
    // fires with id equal to R.id.text_download, and text_share is never searched.
    missingId: {
      id = R.id.download_container;
      FrameLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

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

      // Casts the root to LinearLayoutCompat; a root of any other class fails here with
      // ClassCastException instead of returning a binding.
      return new DownloadShareLayoutBinding((LinearLayoutCompat) rootView, downloadContainer,
          imageDownload, imageShare, shareContainer, textDownload, textShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
