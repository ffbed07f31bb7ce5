/*
 * Binds the layout_registros tree to its two text views, tvInput and tvOutput, under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind finds both views by ID
 * and throws if either is missing, so each instance holds non-null references.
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
 * Binding for layout_registros, one entry/exit register of a visit.
 */
public final class LayoutRegistrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvOutput;

  private LayoutRegistrosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInput,
      @NonNull TextView tvOutput) {
    this.rootView = rootView;
    this.tvInput = tvInput;
    this.tvOutput = tvOutput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and parent, if given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.layout_registros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistrosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvInput is searched before tvOutput, so if both are missing the error names tvInput.
      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvOutput;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups, so a wrong root type fails with
      // ClassCastException rather than with the missing-view message.
      return new LayoutRegistrosBinding((LinearLayout) rootView, tvInput, tvOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
