/*
 * Inflates or wraps the nav_header layout and exposes its logo image and two text views as final
 * fields. The inflate overloads end in bind, which finds ivLogo, tvDireccionResidente and
 * tvNombreResidente in that order. bind throws, naming the first one absent, so a returned binding
 * always holds all three views.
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

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDireccionResidente;

  @NonNull
  public final TextView tvNombreResidente;

  /**
   * Private, so the three views are always supplied by bind after being found non-null.
   */
  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvDireccionResidente, @NonNull TextView tvNombreResidente) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDireccionResidente = tvDireccionResidente;
    this.tvNombreResidente = tvNombreResidente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params. The root is added afterward only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup. For example, if only tvNombreResidente is missing, the
    // first two lookups succeed and id holds tvNombreResidente at the break.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvDireccionResidente;
      TextView tvDireccionResidente = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccionResidente == null) {
        break missingId;
      }

      id = R.id.tvNombreResidente;
      TextView tvNombreResidente = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreResidente == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new NavHeaderBinding((ConstraintLayout) rootView, ivLogo, tvDireccionResidente,
          tvNombreResidente);
    }
    // Reached only through a break; the missing id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
