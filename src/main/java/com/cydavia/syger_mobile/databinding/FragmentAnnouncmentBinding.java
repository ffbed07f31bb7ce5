/*
 * Binds the fragment_announcment layout, whose ConstraintLayout root holds a RecyclerView and a
 * LinearLayout. inflate builds the tree without attaching it, optionally adds it to a parent, and
 * then calls bind. bind looks up both children by ID and returns an instance only if both exist,
 * so neither public field is ever null. Otherwise it throws NullPointerException naming the first
 * ID it could not find.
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

import com.cydavia.syger_mobile.R;

/**
 * The announcements list and its empty-list layout of fragment_announcment.
 */
public final class FragmentAnnouncmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAnnouncmentEmptyList;

  @NonNull
  public final RecyclerView rvAnnouncment;

  private FragmentAnnouncmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutAnnouncmentEmptyList, @NonNull RecyclerView rvAnnouncment) {
    this.rootView = rootView;
    this.layoutAnnouncmentEmptyList = layoutAnnouncmentEmptyList;
    this.rvAnnouncment = rvAnnouncment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies matching layout params. The one-argument inflate passes a null parent, so the
    // root's layout_ attributes get no parent params.
    View root = inflater.inflate(R.layout.fragment_announcment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it is the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.layoutAnnouncmentEmptyList;
      LinearLayout layoutAnnouncmentEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncmentEmptyList == null) {
        break missingId;
      }

      id = R.id.rvAnnouncment;
      RecyclerView rvAnnouncment = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAnnouncmentBinding((ConstraintLayout) rootView, layoutAnnouncmentEmptyList, rvAnnouncment);
    }
    // When layoutAnnouncmentEmptyList is missing, id was never advanced to rvAnnouncment, so the
    // message names the empty-list layout and not the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
