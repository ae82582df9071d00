/*
 * Binds the web checkout layout's views to typed, final fields. Both inflate overloads inflate the
 * layout and hand the root to bind. bind uses the root itself as containerWebview and looks up the
 * three child views by id. If every lookup succeeds it returns a holder for them; otherwise it
 * throws, naming the first view that was not found.
 */
package com.jalvorix.b24paymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvorix.b24paymentsdk.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WebviewWebCheckoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerWebview;

  @NonNull
  public final CircularProgressIndicator progressLoadingWebview;

  @NonNull
  public final FrameLayout testingContainer;

  @NonNull
  public final WebView webViewWebCheckout;

  private WebviewWebCheckoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerWebview,
      @NonNull CircularProgressIndicator progressLoadingWebview,
      @NonNull FrameLayout testingContainer, @NonNull WebView webViewWebCheckout) {
    this.rootView = rootView;
    this.containerWebview = containerWebview;
    this.progressLoadingWebview = progressLoadingWebview;
    this.testingContainer = testingContainer;
    this.webViewWebCheckout = webViewWebCheckout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewWebCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent and is
    // not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewWebCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand, because LayoutInflater returns the parent rather
    // than the inflated layout when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.webview_web_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, since it is cast and stored as both the root and
   * containerWebview, so those two fields hold the same view.
   */
  @NonNull
  public static WebviewWebCheckoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    FrameLayout containerWebview = (FrameLayout) rootView;
    int id;
    // Lookups run in a fixed order: progress indicator, testing container, then web view.
    missingId: {
      id = R.id.progress_loading_webview;
      CircularProgressIndicator progressLoadingWebview = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingWebview == null) {
        break missingId;
      }

      id = R.id.testing_container;
      FrameLayout testingContainer = ViewBindings.findChildViewById(rootView, id);
      if (testingContainer == null) {
        break missingId;
      }

      id = R.id.web_view_web_checkout;
      WebView webViewWebCheckout = ViewBindings.findChildViewById(rootView, id);
      if (webViewWebCheckout == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new WebviewWebCheckoutBinding((FrameLayout) rootView, containerWebview,
          progressLoadingWebview, testingContainer, webViewWebCheckout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
