/*
 * Binds the fragment_expired_visits layout: a ConstraintLayout root with two LinearLayouts, an
 * ImageView, a RecyclerView, a SearchView and a TextView. inflate builds the tree, attaches it
 * only on request, and passes the root to bind. bind looks up the six children in a fixed order
 * and constructs the object only after all six are found, so every public field is non-null. The
 * first missing child ends the lookups, and the exception names its ID.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Binding for fragment_expired_visits: the guard's visit lists, with a search box over them.
 */
public final class FragmentExpiredVisitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clItem1;

  @NonNull
  public final LinearLayout layoutExpiredVisitsEmptyList;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final RecyclerView recyclerViewExpiredVisits;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so an instance exists only after bind has found all six views.
   */
  private FragmentExpiredVisitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clItem1,
      @NonNull LinearLayout layoutExpiredVisitsEmptyList,
      @NonNull ImageView navigationIcon,
      @NonNull RecyclerView recyclerViewExpiredVisits,
      @NonNull SearchView searchView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.clItem1 = clItem1;
    this.layoutExpiredVisitsEmptyList = layoutExpiredVisitsEmptyList;
    this.navigationIcon = navigationIcon;
    this.recyclerViewExpiredVisits = recyclerViewExpiredVisits;
    this.searchView = searchView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiredVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiredVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. parent only gives the root fitting layout params, and
    // attachToParent is handled below.
    View root = inflater.inflate(R.layout.fragment_expired_visits, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiredVisitsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The field clItem1 is found through R.id.cl_item_1, so a missing view is reported under
      // cl_item_1.
      id = R.id.cl_item_1;
      LinearLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      id = R.id.layoutExpiredVisitsEmptyList;
      LinearLayout layoutExpiredVisitsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiredVisitsEmptyList == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.recyclerViewExpiredVisits;
      RecyclerView recyclerViewExpiredVisits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExpiredVisits == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The field type is the androidx.appcompat SearchView. A view with this ID of another class,
      // such as android.widget.SearchView, fails with ClassCastException on this assignment.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentExpiredVisitsBinding((ConstraintLayout) rootView, clItem1, layoutExpiredVisitsEmptyList, navigationIcon, recyclerViewExpiredVisits, searchView, toolbarTitle);
    }
    // If, for example, navigationIcon and toolbarTitle were both missing, id would still be
    // R.id.navigationIcon, since lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
