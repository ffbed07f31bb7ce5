/*
 * Gives typed, non-null access to the fragment_search_contacts layout: its ConstraintLayout root,
 * a RecyclerView, and an ImageView and LinearLayout named for the empty list. Inflation always
 * ends in bind, which looks up the three children and throws on the first one missing instead of
 * returning a partial binding.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class FragmentSearchContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same R.id.ivSurveyEmptyList constant as the notifications binding; each binding
   * searches only under the root it is given.
   */
  @NonNull
  public final ImageView ivSurveyEmptyList;

  @NonNull
  public final LinearLayout layoutEmptySearchContactsList;

  @NonNull
  public final RecyclerView recyclerViewSearchContacts;

  private FragmentSearchContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSurveyEmptyList, @NonNull LinearLayout layoutEmptySearchContactsList,
      @NonNull RecyclerView recyclerViewSearchContacts) {
    this.rootView = rootView;
    this.ivSurveyEmptyList = ivSurveyEmptyList;
    this.layoutEmptySearchContactsList = layoutEmptySearchContactsList;
    this.recyclerViewSearchContacts = recyclerViewSearchContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    // Order here decides which ID is reported when several are absent: the ImageView first, then
    // the LinearLayout, then the RecyclerView.
    missingId: {
      id = R.id.ivSurveyEmptyList;
      ImageView ivSurveyEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyEmptyList == null) {
        break missingId;
      }

      id = R.id.layoutEmptySearchContactsList;
      LinearLayout layoutEmptySearchContactsList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptySearchContactsList == null) {
        break missingId;
      }

      id = R.id.recyclerView_searchContacts;
      RecyclerView recyclerViewSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchContacts == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another class throws ClassCastException after the
      // three lookups succeed.
      return new FragmentSearchContactsBinding((ConstraintLayout) rootView, ivSurveyEmptyList,
          layoutEmptySearchContactsList, recyclerViewSearchContacts);
    }
    // getResourceName gives package:type/entry, so a missing list yields a message ending in
    // id/recyclerView_searchContacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
