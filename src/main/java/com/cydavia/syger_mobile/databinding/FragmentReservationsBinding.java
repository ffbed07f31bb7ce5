/*
 * Wraps the fragment_reservations layout and exposes only its root, because no child view is
 * bound. The inflate overloads inflate the layout detached, add it to parent only on request, then
 * pass the root to bind.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydavia.syger_mobile.R;

public final class FragmentReservationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentReservationsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, failing later
    // instead of here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts without a type check, so a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new FragmentReservationsBinding((ConstraintLayout) rootView);
  }
}
