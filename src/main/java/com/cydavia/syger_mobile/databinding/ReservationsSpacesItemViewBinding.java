/*
 * Inflates or wraps the reservations_spaces_item_view layout and exposes two image views and a
 * name text view as final fields. The ids imageView_calendar, imageView_start_icon and
 * textView_name become the camel-case fields. The inflate overloads pass the root to bind, which
 * searches for the three ids in that order. bind creates the binding only when all are found and
 * otherwise throws, naming the first missing one.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class ReservationsSpacesItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCalendar;

  @NonNull
  public final ImageView imageViewStartIcon;

  @NonNull
  public final TextView textViewName;

  /**
   * Private, so each field is set once from views that bind already found non-null.
   */
  private ReservationsSpacesItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCalendar, @NonNull ImageView imageViewStartIcon,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewCalendar = imageViewCalendar;
    this.imageViewStartIcon = imageViewStartIcon;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationsSpacesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationsSpacesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterward keeps the parent's layout params on the root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.reservations_spaces_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationsSpacesItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. For example, if imageView_start_icon is missing, the calendar
    // image is found first, textView_name is skipped, and the error names imageView_start_icon.
    missingId: {
      id = R.id.imageView_calendar;
      ImageView imageViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalendar == null) {
        break missingId;
      }

      id = R.id.imageView_start_icon;
      ImageView imageViewStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStartIcon == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ReservationsSpacesItemViewBinding((ConstraintLayout) rootView, imageViewCalendar,
          imageViewStartIcon, textViewName);
    }
    // Reached only through a break, so the name shown is always that of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
