/*
 * Binds the views of the fragment_reservations_spaces_list layout (a button, a list, a scroll
 * container and two labels) to typed final fields. The inflate overloads inflate the layout
 * without attaching it, add it to parent only when asked, and pass the root to bind. bind looks up
 * the five children by id in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class FragmentReservationsSpacesListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five public fields are views found beneath it during bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMyReservations;

  @NonNull
  public final RecyclerView recyclerViewSpaces;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView txtMessage;

  private FragmentReservationsSpacesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMyReservations, @NonNull RecyclerView recyclerViewSpaces,
      @NonNull ScrollView scrollView2, @NonNull TextView textViewTitle,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.buttonMyReservations = buttonMyReservations;
    this.recyclerViewSpaces = recyclerViewSpaces;
    this.scrollView2 = scrollView2;
    this.textViewTitle = textViewTitle;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsSpacesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsSpacesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_reservations_spaces_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsSpacesListBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: if both button_myReservations and txtMessage are
    // missing, the error names button_myReservations.
    missingId: {
      id = R.id.button_myReservations;
      Button buttonMyReservations = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyReservations == null) {
        break missingId;
      }

      id = R.id.recyclerView_spaces;
      RecyclerView recyclerViewSpaces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpaces == null) {
        break missingId;
      }

      // A view found here whose class is not ScrollView throws ClassCastException on assignment
      // instead of reaching the error path.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups pass.
      return new FragmentReservationsSpacesListBinding((ConstraintLayout) rootView,
          buttonMyReservations, recyclerViewSpaces, scrollView2, textViewTitle, txtMessage);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
