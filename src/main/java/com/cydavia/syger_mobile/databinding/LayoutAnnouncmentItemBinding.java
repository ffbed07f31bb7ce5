/*
 * Gives typed access to the title and body of one layout_announcment_item card, rooted in a
 * CardView. inflate builds the card and delegates to bind, which finds the body before the title
 * and builds the instance only if both exist.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * One announcement of layout_announcment_item: title and body.
 */
public final class LayoutAnnouncmentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAnnouncmentBody;

  @NonNull
  public final TextView tvAnnouncmentTitle;

  private LayoutAnnouncmentItemBinding(@NonNull CardView rootView, @NonNull TextView tvAnnouncmentBody, @NonNull TextView tvAnnouncmentTitle) {
    this.rootView = rootView;
    this.tvAnnouncmentBody = tvAnnouncmentBody;
    this.tvAnnouncmentTitle = tvAnnouncmentTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnouncmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnouncmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_announcment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The body is looked up first, so a card missing both texts reports tvAnnouncmentBody.
      id = R.id.tvAnnouncmentBody;
      TextView tvAnnouncmentBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncmentBody == null) {
        break missingId;
      }

      id = R.id.tvAnnouncmentTitle;
      TextView tvAnnouncmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncmentTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws a ClassCastException here.
      return new LayoutAnnouncmentItemBinding((CardView) rootView, tvAnnouncmentBody, tvAnnouncmentTitle);
    }
    // id holds whichever of the two IDs failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
