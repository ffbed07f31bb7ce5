/*
 * Binds layout_visit_category_item_right, a LinearLayout with a category image and a title, to
 * typed fields. Its lookups and fields mirror the left-hand binding, and the two differ only in
 * the layout resource inflated. inflate builds the tree and hands it to bind. bind finds the image
 * before the title and throws at the first one absent, so both fields are set on any returned
 * binding.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Binding for R.layout.layout_visit_category_item_right, a category row with the icon on the right.
 */
public final class LayoutVisitCategoryItemRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCategory;

  @NonNull
  public final TextView textViewTitle;

  private LayoutVisitCategoryItemRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCategory, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCategory = imageViewCategory;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitCategoryItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the XML root are not resolved, so whoever adds the
    // row supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitCategoryItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only informs the layout parameters.
    View root = inflater.inflate(R.layout.layout_visit_category_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitCategoryItemRightBinding bind(@NonNull View rootView) {
    // The ID of the first view not found, reported in the exception below.
    int id;
    missingId: {
      // If both children are missing, the message names imageViewCategory, because it is looked up
      // first.
      ImageView imageViewCategory = ViewBindings.findChildViewById(rootView, id = R.id.imageViewCategory);
      if (imageViewCategory == null) {
        break missingId;
      }

      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id = R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast can throw ClassCastException if the root is not a LinearLayout.
      return new LayoutVisitCategoryItemRightBinding((LinearLayout) rootView, imageViewCategory, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Each lookup assigns id before searching, so here it holds the ID of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
