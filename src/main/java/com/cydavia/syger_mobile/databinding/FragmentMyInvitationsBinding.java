/*
 * Binds the invitations RecyclerView and the layout of fragment_my_invitations that is named for
 * the empty list. The single-argument inflate delegates to the full one with no parent and no
 * attaching. That one inflates, optionally attaches, then calls bind, which checks both children
 * and casts the root to ConstraintLayout before constructing.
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
 * Binding for fragment_my_invitations: the invitations list and its empty view.
 */
public final class FragmentMyInvitationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutEmptyMyInvitationsList;

  @NonNull
  public final RecyclerView recyclerViewMyInvitations;

  private FragmentMyInvitationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutEmptyMyInvitationsList,
      @NonNull RecyclerView recyclerViewMyInvitations) {
    this.rootView = rootView;
    this.layoutEmptyMyInvitationsList = layoutEmptyMyInvitationsList;
    this.recyclerViewMyInvitations = recyclerViewMyInvitations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_invitations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInvitationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutEmptyMyInvitationsList;
      LinearLayout layoutEmptyMyInvitationsList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMyInvitationsList == null) {
        break missingId;
      }

      // The field name differs from this resource ID: recyclerView_myInvitations is the ID that is
      // looked up, and the one reported if it is missing.
      id = R.id.recyclerView_myInvitations;
      RecyclerView recyclerViewMyInvitations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyInvitations == null) {
        break missingId;
      }

      return new FragmentMyInvitationsBinding((ConstraintLayout) rootView, layoutEmptyMyInvitationsList, recyclerViewMyInvitations);
    }
    // getResourceName gives the full name, such as the package followed by
    // :id/layoutEmptyMyInvitationsList when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
