/*
 * Gives typed access to the one TextView of item_expired_visit, inside a LinearLayout root.
 * inflate produces the view tree and calls bind, which returns an instance only when
 * textViewDireccionResidente is present.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Binding for item_expired_visit, the address row heading a group of visits.
 */
public final class ItemExpiredVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDireccionResidente;

  private ItemExpiredVisitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDireccionResidente) {
    this.rootView = rootView;
    this.textViewDireccionResidente = textViewDireccionResidente;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpiredVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiredVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expired_visit, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiredVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewDireccionResidente;
      TextView textViewDireccionResidente = ViewBindings.findChildViewById(rootView, id);
      if (textViewDireccionResidente == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new ItemExpiredVisitBinding((LinearLayout) rootView, textViewDireccionResidente);
    }
    // Only one ID can be missing here, so the message always names textViewDireccionResidente.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
