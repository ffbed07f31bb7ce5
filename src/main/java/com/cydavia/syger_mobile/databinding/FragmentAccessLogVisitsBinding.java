/*
 * Binds the layout's RecyclerView and its empty-list LinearLayout to fields, both found under a
 * ConstraintLayout root. Either inflate overload ends in bind, which throws if either view is
 * absent, so a returned binding always has both.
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
 * Binding for fragment_access_log_visits, the access log list.
 */
public final class FragmentAccessLogVisitsBinding implements ViewBinding {
  /**
   * Taken from the view given to bind and cast, not looked up; a root of another class throws
   * ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAccessLogVisits;

  @NonNull
  public final LinearLayout layoutVisitsEmptyList;

  private FragmentAccessLogVisitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewAccessLogVisits,
      @NonNull LinearLayout layoutVisitsEmptyList) {
    this.rootView = rootView;
    this.recyclerViewAccessLogVisits = recyclerViewAccessLogVisits;
    this.layoutVisitsEmptyList = layoutVisitsEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessLogVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessLogVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, then added by hand, so the binding's
    // root is always the inflated layout; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_access_log_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessLogVisitsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recycler first, then the empty-list layout; the first one that returns null
    // leaves the block with id still set to it.
    missingId: {
      id = R.id.recyclerViewAccessLogVisits;
      RecyclerView recyclerViewAccessLogVisits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAccessLogVisits == null) {
        break missingId;
      }

      id = R.id.layoutVisitsEmptyList;
      LinearLayout layoutVisitsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitsEmptyList == null) {
        break missingId;
      }

      return new FragmentAccessLogVisitsBinding((ConstraintLayout) rootView, recyclerViewAccessLogVisits, layoutVisitsEmptyList);
    }
    // Turns the failing id into its resource name, so the message shows the name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
