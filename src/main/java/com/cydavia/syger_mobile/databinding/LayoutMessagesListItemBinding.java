/*
 * Binds the layout_messages_list_item tree, whose root is a CardView, to five typed child views: a
 * LinearLayout for the solved marker and four text views. inflate builds the tree under an
 * optional parent and then calls bind. bind looks up each child by ID in a fixed order and stops
 * at the first one absent. A binding is returned only when all five were found, and otherwise bind
 * throws, so every public field is non-null on any instance that exists.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * One row of layout_messages_list_item: date, title, body, "show more" label and solved marker.
 */
public final class LayoutMessagesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayoutMessageSolved;

  @NonNull
  public final TextView textViewMessageDate;

  @NonNull
  public final TextView tvMessageBody;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvShowMoreMessage;

  private LayoutMessagesListItemBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayoutMessageSolved, @NonNull TextView textViewMessageDate, @NonNull TextView tvMessageBody, @NonNull TextView tvMessageTitle, @NonNull TextView tvShowMoreMessage) {
    this.rootView = rootView;
    this.linearLayoutMessageSolved = linearLayoutMessageSolved;
    this.textViewMessageDate = textViewMessageDate;
    this.tvMessageBody = tvMessageBody;
    this.tvMessageTitle = tvMessageTitle;
    this.tvShowMoreMessage = tvShowMoreMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters to the CardView without adding it.
    View root = inflater.inflate(R.layout.layout_messages_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessagesListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared error path below, while id
    // remembers which lookup failed. For example, if tvMessageBody is absent, id equals
    // R.id.tvMessageBody at the break and the later lookups never run.
    missingId: {
      id = R.id.linearLayoutMessageSolved;
      LinearLayout linearLayoutMessageSolved = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMessageSolved == null) {
        break missingId;
      }

      id = R.id.textViewMessageDate;
      TextView textViewMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDate == null) {
        break missingId;
      }

      id = R.id.tvMessageBody;
      TextView tvMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBody == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvShowMoreMessage;
      TextView tvShowMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreMessage == null) {
        break missingId;
      }

      // The CardView cast is checked only here, after all lookups succeed, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new LayoutMessagesListItemBinding((CardView) rootView, linearLayoutMessageSolved, textViewMessageDate, tvMessageBody, tvMessageTitle, tvShowMoreMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that catches by type must catch
    // that class to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
