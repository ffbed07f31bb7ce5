/*
 * Inflates the fragment_my_reservations layout and holds its root ConstraintLayout together with
 * the one RecyclerView inside it. Both inflate methods end in bind. bind looks the RecyclerView up
 * by ID, then either builds the holder or throws. A caller therefore gets an object with every
 * field filled, or no object at all.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class FragmentMyReservationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMyReservations;

  private FragmentMyReservationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewMyReservations) {
    this.rootView = rootView;
    this.recyclerViewMyReservations = recyclerViewMyReservations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it;
    // attaching happens in the next step. So attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReservationsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      RecyclerView recyclerViewMyReservations = ViewBindings.findChildViewById(rootView, id = R.id.recyclerView_myReservations);
      if (recyclerViewMyReservations == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout, so
      // bind must receive the layout's own root.
      return new FragmentMyReservationsBinding((ConstraintLayout) rootView,
          recyclerViewMyReservations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
