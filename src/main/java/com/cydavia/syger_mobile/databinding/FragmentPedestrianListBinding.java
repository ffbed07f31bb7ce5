/*
 * Inflates the fragment_pedestrian_list layout and holds its root ConstraintLayout plus five views
 * found inside it: a MaterialButton, a CardView, an ImageView, a LinearLayout and a RecyclerView.
 * The inflate methods create the view tree and pass it to bind. bind looks each view up by ID in
 * declaration order. If all are found it builds the holder; otherwise it throws, naming the first
 * missing ID. Every field is final and set once by the private constructor.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavia.syger_mobile.R;

public final class FragmentPedestrianListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNuevaVisita;

  @NonNull
  public final CardView cardViewValidity;

  @NonNull
  public final ImageView ivVisitsEmptyList;

  @NonNull
  public final LinearLayout layoutVisitsEmptyList;

  @NonNull
  public final RecyclerView rvMisVisitas;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private FragmentPedestrianListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNuevaVisita, @NonNull CardView cardViewValidity,
      @NonNull ImageView ivVisitsEmptyList, @NonNull LinearLayout layoutVisitsEmptyList,
      @NonNull RecyclerView rvMisVisitas) {
    this.rootView = rootView;
    this.btnNuevaVisita = btnNuevaVisita;
    this.cardViewValidity = cardViewValidity;
    this.ivVisitsEmptyList = ivVisitsEmptyList;
    this.layoutVisitsEmptyList = layoutVisitsEmptyList;
    this.rvMisVisitas = rvMisVisitas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPedestrianListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPedestrianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters, and attachment is left to
    // the flag below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_pedestrian_list, parent, false);
    if (attachToParent) {
      // This runs before bind, so a missing view is reported after the root has already been added
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPedestrianListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // If btnNuevaVisita and cardView_validity are found but ivVisitsEmptyList is not, the block
    // exits with id equal to R.id.ivVisitsEmptyList, and the last two lookups are skipped.
    missingId: {
      MaterialButton btnNuevaVisita = ViewBindings.findChildViewById(rootView, id = R.id.btnNuevaVisita);
      if (btnNuevaVisita == null) {
        break missingId;
      }

      CardView cardViewValidity = ViewBindings.findChildViewById(rootView, id = R.id.cardView_validity);
      if (cardViewValidity == null) {
        break missingId;
      }

      ImageView ivVisitsEmptyList = ViewBindings.findChildViewById(rootView, id = R.id.ivVisitsEmptyList);
      if (ivVisitsEmptyList == null) {
        break missingId;
      }

      LinearLayout layoutVisitsEmptyList = ViewBindings.findChildViewById(rootView, id = R.id.layoutVisitsEmptyList);
      if (layoutVisitsEmptyList == null) {
        break missingId;
      }

      RecyclerView rvMisVisitas = ViewBindings.findChildViewById(rootView, id = R.id.rvMisVisitas);
      if (rvMisVisitas == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentPedestrianListBinding((ConstraintLayout) rootView, btnNuevaVisita,
          cardViewValidity, ivVisitsEmptyList, layoutVisitsEmptyList, rvMisVisitas);
    }
    // id here is the ID from the lookup that broke the block, and getResourceName turns it into
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
