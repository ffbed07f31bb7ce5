/*
 * Binds layout_shortcut_img_item, a CardView holding a single ImageView, so callers reach the icon
 * through ivIcon. inflate builds the tree and hands it to bind, which throws if the icon is
 * absent, so ivIcon is never null on a returned binding.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Binding for R.layout.layout_shortcut_img_item, one home tile.
 */
public final class LayoutShortcutImgItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  private LayoutShortcutImgItemBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, is used only to resolve layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_shortcut_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutImgItemBinding bind(@NonNull View rootView) {
    // The ID of the first view not found, reported in the exception below.
    int id;
    missingId: {
      // The assignment inside the argument sets id before the search, so the error path below
      // still knows which ID failed.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id = R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new LayoutShortcutImgItemBinding((CardView) rootView, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
