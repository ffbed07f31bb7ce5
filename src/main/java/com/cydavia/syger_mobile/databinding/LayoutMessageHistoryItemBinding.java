/*
 * Wraps the layout_message_history_item view tree and gives typed references to its three text
 * views and its root. Callers get an instance from inflate, which builds the tree and then hands
 * it to bind, or from bind directly on a view inflated elsewhere. bind resolves every child once,
 * so later field access needs no lookups. The root is cast rather than looked up, so
 * layoutMessageHistoryItem and getRoot() return the same LinearLayout.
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

import com.cydavia.syger_mobile.R;

/**
 * One message of a thread (layout_message_history_item); the root is layoutMessageHistoryItem.
 */
public final class LayoutMessageHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMessageHistoryItem;

  @NonNull
  public final TextView tvMessageHistoryDate;

  @NonNull
  public final TextView tvMessageHistoryText;

  @NonNull
  public final TextView tvMessageHistoryUser;

  private LayoutMessageHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMessageHistoryItem, @NonNull TextView tvMessageHistoryDate, @NonNull TextView tvMessageHistoryText, @NonNull TextView tvMessageHistoryUser) {
    this.rootView = rootView;
    this.layoutMessageHistoryItem = layoutMessageHistoryItem;
    this.tvMessageHistoryDate = tvMessageHistoryDate;
    this.tvMessageHistoryText = tvMessageHistoryText;
    this.tvMessageHistoryUser = tvMessageHistoryUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing the View return type of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static LayoutMessageHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.layout_message_history_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the bound container, and findChildViewById only searches descendants,
      // so a lookup could not match it. If the root is not a LinearLayout, this cast throws
      // ClassCastException.
      LinearLayout layoutMessageHistoryItem = (LinearLayout) rootView;

      id = R.id.tvMessageHistoryDate;
      TextView tvMessageHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHistoryDate == null) {
        break missingId;
      }

      id = R.id.tvMessageHistoryText;
      TextView tvMessageHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHistoryText == null) {
        break missingId;
      }

      id = R.id.tvMessageHistoryUser;
      TextView tvMessageHistoryUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHistoryUser == null) {
        break missingId;
      }

      return new LayoutMessageHistoryItemBinding((LinearLayout) rootView, layoutMessageHistoryItem, tvMessageHistoryDate, tvMessageHistoryText, tvMessageHistoryUser);
    }
    // id still holds the last ID tried, which is the first one not found, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
