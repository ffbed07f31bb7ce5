/*
 * Inflates the lista_eventos_item layout, or wraps one already inflated, and exposes its card,
 * three text views and three image views as typed final fields. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance holds views
 * found under one root. bind must find all seven ids before an object exists. A layout lacking any
 * of them throws an exception instead of yielding a partly filled binding.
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

import com.google.android.material.card.MaterialCardView;
import com.cydavia.syger_mobile.R;

/**
 * Holds direct references to the views of one inflated row. The fields never change after
 * construction, so a caller can keep the binding instead of looking views up again.
 */
public final class ListaEventosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewEventos;

  @NonNull
  public final TextView fechaEvento;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageViewFechaEvento;

  @NonNull
  public final ImageView imageViewInvitadosEvento;

  @NonNull
  public final TextView invitadosEvento;

  @NonNull
  public final TextView nombreEvento;

  /**
   * Private, so instances come only from bind after every view was checked to be non-null.
   */
  private ListaEventosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewEventos, @NonNull TextView fechaEvento,
      @NonNull ImageView imageView8, @NonNull ImageView imageViewFechaEvento,
      @NonNull ImageView imageViewInvitadosEvento, @NonNull TextView invitadosEvento,
      @NonNull TextView nombreEvento) {
    this.rootView = rootView;
    this.cardViewEventos = cardViewEventos;
    this.fechaEvento = fechaEvento;
    this.imageView8 = imageView8;
    this.imageViewFechaEvento = imageViewFechaEvento;
    this.imageViewInvitadosEvento = imageViewInvitadosEvento;
    this.invitadosEvento = invitadosEvento;
    this.nombreEvento = nombreEvento;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaEventosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the root during inflation, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaEventosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the parent shape the
    // root's layout params, and the root is then added by hand only when asked. With
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.lista_eventos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaEventosItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id at the view that
    // failed. For example, if the card is found but fechaEvento is not, the exception names
    // fechaEvento, the first missing id in this order, and the later ids are never searched.
    missingId: {
      id = R.id.cardViewEventos;
      MaterialCardView cardViewEventos = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEventos == null) {
        break missingId;
      }

      id = R.id.fechaEvento;
      TextView fechaEvento = ViewBindings.findChildViewById(rootView, id);
      if (fechaEvento == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageViewFechaEvento;
      ImageView imageViewFechaEvento = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFechaEvento == null) {
        break missingId;
      }

      id = R.id.imageViewInvitadosEvento;
      ImageView imageViewInvitadosEvento = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvitadosEvento == null) {
        break missingId;
      }

      id = R.id.invitadosEvento;
      TextView invitadosEvento = ViewBindings.findChildViewById(rootView, id);
      if (invitadosEvento == null) {
        break missingId;
      }

      id = R.id.nombreEvento;
      TextView nombreEvento = ViewBindings.findChildViewById(rootView, id);
      if (nombreEvento == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListaEventosItemBinding((ConstraintLayout) rootView, cardViewEventos, fechaEvento,
          imageView8, imageViewFechaEvento, imageViewInvitadosEvento, invitadosEvento, nombreEvento);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
