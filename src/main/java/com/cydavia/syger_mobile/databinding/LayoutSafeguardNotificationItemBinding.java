/*
 * Binds layout_safeguard_notification_item to a title text view and a message text view under a
 * LinearLayout root. Either inflate overload builds the tree and then calls bind, and bind can
 * also wrap a view inflated elsewhere. Both children must exist, or bind throws before any binding
 * is created, so the two fields are never null.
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
 * Binding for layout_safeguard_notification_item, one notification the guard can send.
 */
public final class LayoutSafeguardNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTitle;

  private LayoutSafeguardNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotificationMessage,
      @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSafeguardNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not resolved against any
    // container, so whoever adds the view supplies its parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSafeguardNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_safeguard_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSafeguardNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message view is looked up before the title, so when both are missing the error names
      // tvNotificationMessage.
      id = R.id.tvNotificationMessage;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      return new LayoutSafeguardNotificationItemBinding((LinearLayout) rootView, tvNotificationMessage, tvNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID, which points to the XML
    // element that lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
