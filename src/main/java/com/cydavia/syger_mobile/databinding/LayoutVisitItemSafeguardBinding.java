/*
 * Binds layout_visit_item_safeguard, a LinearLayout row holding the text views tvVisitaDireccion
 * and tvVisitaNombre. inflate builds the tree and passes it to bind. bind finds tvVisitaDireccion
 * first, then tvVisitaNombre, and throws at the first one missing. A returned binding therefore
 * holds both views non-null.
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
 * Binding for layout_visit_item_safeguard, one visit under an address in the guard's lists.
 */
public final class LayoutVisitItemSafeguardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVisitaDireccion;

  @NonNull
  public final TextView tvVisitaNombre;

  private LayoutVisitItemSafeguardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVisitaDireccion,
      @NonNull TextView tvVisitaNombre) {
    this.rootView = rootView;
    this.tvVisitaDireccion = tvVisitaDireccion;
    this.tvVisitaNombre = tvVisitaNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitItemSafeguardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitItemSafeguardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is handled by the check below.
    View root = inflater.inflate(R.layout.layout_visit_item_safeguard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitItemSafeguardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvVisitaDireccion is searched first, so with both views missing the error names it.
      id = R.id.tvVisitaDireccion;
      TextView tvVisitaDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitaDireccion == null) {
        break missingId;
      }

      id = R.id.tvVisitaNombre;
      TextView tvVisitaNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitaNombre == null) {
        break missingId;
      }

      return new LayoutVisitItemSafeguardBinding((LinearLayout) rootView, tvVisitaDireccion, tvVisitaNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName maps the stored ID back to its resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
