/*
 * Wraps the single RecyclerView of fragment_surveys, which has a FrameLayout root. inflate builds
 * the tree and delegates to bind, which returns an instance only when rvSurveys is found.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * The surveys list of fragment_surveys.
 */
public final class FragmentSurveysBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSurveys;

  private FragmentSurveysBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSurveys) {
    this.rootView = rootView;
    this.rvSurveys = rvSurveys;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_surveys, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because the inflater itself never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveysBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the block has a single exit: breaking out always means rvSurveys was
    // not found.
    missingId: {
      id = R.id.rvSurveys;
      RecyclerView rvSurveys = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveys == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentSurveysBinding((FrameLayout) rootView, rvSurveys);
    }
    // The resource name of rvSurveys goes into the message so the absent view can be traced in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
