/*
 * Inflates or wraps the modal_layout_eventos layout and exposes eight text views as final fields:
 * four with numbered names and four with descriptive ones. Each inflate overload ends in bind,
 * which searches the root for all eight ids in declaration order and only then calls the private
 * constructor. The first id not found stops the search and is reported in an exception, so no
 * instance ever holds a missing view.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * A plain holder: the fields are assigned once and exposed directly, with no other state.
 */
public final class ModalLayoutEventosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewCompartir;

  @NonNull
  public final TextView textViewDescrip;

  @NonNull
  public final TextView textViewEvento;

  @NonNull
  public final TextView textViewFechaEvento;

  /**
   * bind passes the views in this parameter order. Swapping two TextView arguments would still
   * compile but would put views in the wrong fields.
   */
  private ModalLayoutEventosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView11, @NonNull TextView textView14, @NonNull TextView textView17,
      @NonNull TextView textView8, @NonNull TextView textViewCompartir,
      @NonNull TextView textViewDescrip, @NonNull TextView textViewEvento,
      @NonNull TextView textViewFechaEvento) {
    this.rootView = rootView;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView17 = textView17;
    this.textView8 = textView8;
    this.textViewCompartir = textViewCompartir;
    this.textViewDescrip = textViewDescrip;
    this.textViewEvento = textViewEvento;
    this.textViewFechaEvento = textViewFechaEvento;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalLayoutEventosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalLayoutEventosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. Adding the root to it happens
    // on the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modal_layout_eventos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalLayoutEventosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // still holds the id being searched. For example, a layout lacking textViewCompartir fails
    // after the four numbered views are found, and the message names textViewCompartir.
    missingId: {
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewCompartir;
      TextView textViewCompartir = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompartir == null) {
        break missingId;
      }

      id = R.id.textViewDescrip;
      TextView textViewDescrip = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescrip == null) {
        break missingId;
      }

      id = R.id.textViewEvento;
      TextView textViewEvento = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvento == null) {
        break missingId;
      }

      id = R.id.textViewFechaEvento;
      TextView textViewFechaEvento = ViewBindings.findChildViewById(rootView, id);
      if (textViewFechaEvento == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new ModalLayoutEventosBinding((ConstraintLayout) rootView, textView11, textView14,
          textView17, textView8, textViewCompartir, textViewDescrip, textViewEvento,
          textViewFechaEvento);
    }
    // Reached only by a break, so id here is the first missing id, resolved to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
