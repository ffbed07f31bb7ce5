/*
 * Binds the ShapeableImageView and the name TextView of layout_frequent_visit_item, which has a
 * LinearLayout root. Callers get an instance from inflate, which builds and optionally attaches
 * the tree before calling bind, or from bind on an existing root. bind checks the image first,
 * then the name.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydavia.syger_mobile.R;

/**
 * Binding for layout_frequent_visit_item, a row with the visitor's photo and name.
 */
public final class LayoutFrequentVisitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView textViewVisitName;

  private LayoutFrequentVisitItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView shapeableImageView,
      @NonNull TextView textViewVisitName) {
    this.rootView = rootView;
    this.shapeableImageView = shapeableImageView;
    this.textViewVisitName = textViewVisitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrequentVisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrequentVisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_frequent_visit_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, since the inflater was told not
      // to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrequentVisitItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if textViewVisitName is absent, the image lookup passes, id becomes
    // R.id.textViewVisitName and the break skips the constructor.
    missingId: {
      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.textViewVisitName;
      TextView textViewVisitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitName == null) {
        break missingId;
      }

      return new LayoutFrequentVisitItemBinding((LinearLayout) rootView, shapeableImageView, textViewVisitName);
    }
    // The message then ends with the package followed by :id/textViewVisitName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
