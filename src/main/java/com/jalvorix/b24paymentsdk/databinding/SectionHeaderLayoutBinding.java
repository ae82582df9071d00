/*
 * Wraps the section-header layout, a LinearLayoutCompat root holding one text view, so callers get
 * typed references instead of repeated findViewById calls. Callers either inflate, which builds
 * the view tree and then hands it to bind, or call bind directly on a tree that is already
 * inflated. Bind checks that the required child exists and builds the holder.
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

public final class SectionHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat sectionHeaderContainer;

  @NonNull
  public final AppCompatTextView textSectionHeader;

  private SectionHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat sectionHeaderContainer,
      @NonNull AppCompatTextView textSectionHeader) {
    this.rootView = rootView;
    this.sectionHeaderContainer = sectionHeaderContainer;
    this.textSectionHeader = textSectionHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the parent only supplies
    // layout parameters. Attaching happens on the next lines, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.section_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderLayoutBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the given root is not a LinearLayoutCompat.
    LinearLayoutCompat sectionHeaderContainer = (LinearLayoutCompat) rootView;

    int id = R.id.text_section_header;
    AppCompatTextView textSectionHeader = ViewBindings.findChildViewById(rootView, id);
    // A missing text view ends binding with an exception whose message ends in
    // ":id/text_section_header".
    if (textSectionHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SectionHeaderLayoutBinding((LinearLayoutCompat) rootView, sectionHeaderContainer,
        textSectionHeader);
  }
}
