/*
 * Inflates or wraps the lista_invitados_item layout and exposes its single text view through a
 * final field. Both inflate paths finish in bind, which throws if textViewInvitado is absent, so
 * an instance always holds a found view.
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

public final class ListaInvitadosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewInvitado;

  private ListaInvitadosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewInvitado) {
    this.rootView = rootView;
    this.textViewInvitado = textViewInvitado;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaInvitadosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaInvitadosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.lista_invitados_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaInvitadosItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, textViewInvitado is the only id that can be reported missing.
    missingId: {
      id = R.id.textViewInvitado;
      TextView textViewInvitado = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvitado == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListaInvitadosItemBinding((ConstraintLayout) rootView, textViewInvitado);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
