/*
 * Binds the visits-menu RecyclerView and a SwitchMaterial in fragment_visits_category, under a
 * ConstraintLayout root. Both inflate methods lead into bind, which resolves the list first and
 * the switch second, then builds the instance. If either lookup fails, bind raises a
 * NullPointerException naming the missing ID.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydavia.syger_mobile.R;

/**
 * Binding for fragment_visits_category, the visits menu with the visits switch.
 */
public final class FragmentVisitsCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVisitsMenu;

  @NonNull
  public final SwitchMaterial switchMaterial;

  private FragmentVisitsCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewVisitsMenu,
      @NonNull SwitchMaterial switchMaterial) {
    this.rootView = rootView;
    this.recyclerViewVisitsMenu = recyclerViewVisitsMenu;
    this.switchMaterial = switchMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching, which leaves the caller to add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching happens through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visits_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitsCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewVisitsMenu;
      RecyclerView recyclerViewVisitsMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVisitsMenu == null) {
        break missingId;
      }

      id = R.id.switchMaterial;
      SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the cast then requires the root to
      // be a ConstraintLayout.
      return new FragmentVisitsCategoryBinding((ConstraintLayout) rootView, recyclerViewVisitsMenu, switchMaterial);
    }
    // Example: a layout without switchMaterial leaves id at R.id.switchMaterial, so the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
