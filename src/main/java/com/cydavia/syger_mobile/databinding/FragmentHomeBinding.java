/*
 * Gives typed access to six views of the fragment_home layout, whose root is a ConstraintLayout.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, and
 * then call bind. bind looks up each view by id in order and throws a NullPointerException naming
 * the first id it cannot find. On success, the private constructor stores the root and the views
 * in final fields that stay fixed for the binding's lifetime.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cydavia.syger_mobile.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView ivLogoPrivada;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvShortcuts;

  @NonNull
  public final TextView tvPrivada;

  /**
   * Called only from bind, with views already checked for null. All six must be passed in
   * declaration order.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView ivGradient,
      @NonNull ImageView ivLogoPrivada, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvShortcuts, @NonNull TextView tvPrivada) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.ivGradient = ivGradient;
    this.ivLogoPrivada = ivLogoPrivada;
    this.relativeLayout = relativeLayout;
    this.rvShortcuts = rvShortcuts;
    this.tvPrivada = tvPrivada;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than parent. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // Same labeled-block pattern: the first failed lookup breaks out with id set, so only that id
    // is reported even when several views are missing.
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.ivLogoPrivada;
      ImageView ivLogoPrivada = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPrivada == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvShortcuts;
      RecyclerView rvShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (rvShortcuts == null) {
        break missingId;
      }

      id = R.id.tvPrivada;
      TextView tvPrivada = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivada == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, floatingActionButton, ivGradient,
          ivLogoPrivada, relativeLayout, rvShortcuts, tvPrivada);
    }
    // For a missing rvShortcuts, the message ends in id/rvShortcuts, from getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
