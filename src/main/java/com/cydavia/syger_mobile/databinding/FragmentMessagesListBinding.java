/*
 * Keeps direct references to the message list, its empty-list layout and the new-message button of
 * fragment_messages_list. Both inflate methods end in bind, which looks up each required child and
 * builds the instance. If any child is absent, bind throws a NullPointerException naming it, so a
 * returned binding never holds a null field.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cydavia.syger_mobile.R;

/**
 * The messages list, its empty-list layout and the new-message button of fragment_messages_list.
 */
public final class FragmentMessagesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton efabNewMessage;

  @NonNull
  public final LinearLayout layoutMessagesEmptyList;

  @NonNull
  public final RecyclerView rvMessagesList;

  private FragmentMessagesListBinding(@NonNull ConstraintLayout rootView, @NonNull ExtendedFloatingActionButton efabNewMessage, @NonNull LinearLayout layoutMessagesEmptyList, @NonNull RecyclerView rvMessagesList) {
    this.rootView = rootView;
    this.efabNewMessage = efabNewMessage;
    this.layoutMessagesEmptyList = layoutMessagesEmptyList;
    this.rvMessagesList = rvMessagesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first missing view. When
    // several views are absent, this lookup order decides which one is reported.
    missingId: {
      id = R.id.efabNewMessage;
      ExtendedFloatingActionButton efabNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (efabNewMessage == null) {
        break missingId;
      }

      id = R.id.layoutMessagesEmptyList;
      LinearLayout layoutMessagesEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagesEmptyList == null) {
        break missingId;
      }

      id = R.id.rvMessagesList;
      RecyclerView rvMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessagesList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new FragmentMessagesListBinding((ConstraintLayout) rootView, efabNewMessage, layoutMessagesEmptyList, rvMessagesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
