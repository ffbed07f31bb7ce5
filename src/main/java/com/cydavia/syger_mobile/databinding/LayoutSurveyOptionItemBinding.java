/*
 * Binds layout_survey_option_item, whose whole tree is one RadioButton. With no children to
 * search, bind only checks for null and casts. The one public field refers to the same object that
 * getRoot returns.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydavia.syger_mobile.R;

/**
 * One survey option (layout_survey_option_item); the root is the radio button.
 */
public final class LayoutSurveyOptionItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton radioButtonSurveyOption;

  private LayoutSurveyOptionItemBinding(@NonNull RadioButton rootView, @NonNull RadioButton radioButtonSurveyOption) {
    this.rootView = rootView;
    this.radioButtonSurveyOption = radioButtonSurveyOption;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurveyOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurveyOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_survey_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurveyOptionItemBinding bind(@NonNull View rootView) {
    // The compiler does not enforce the NonNull annotation, so a null argument is rejected here
    // with an explicit message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RadioButton.
    RadioButton radioButtonSurveyOption = (RadioButton) rootView;

    return new LayoutSurveyOptionItemBinding((RadioButton) rootView, radioButtonSurveyOption);
  }
}
