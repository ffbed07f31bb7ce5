/*
 * Binds layout_survey_item, a CardView holding three text views for the description, status and
 * title. inflate builds the tree and calls bind. bind searches the root's descendants for each ID
 * in turn and throws at the first one absent. A returned binding therefore has all three fields
 * set, and getRoot gives the card itself.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * One survey of layout_survey_item: title, description and status.
 */
public final class LayoutSurveyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvSurveyDescription;

  @NonNull
  public final TextView tvSurveyStatus;

  @NonNull
  public final TextView tvSurveyTitle;

  private LayoutSurveyItemBinding(@NonNull CardView rootView, @NonNull TextView tvSurveyDescription, @NonNull TextView tvSurveyStatus, @NonNull TextView tvSurveyTitle) {
    this.rootView = rootView;
    this.tvSurveyDescription = tvSurveyDescription;
    this.tvSurveyStatus = tvSurveyStatus;
    this.tvSurveyTitle = tvSurveyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the layout parameters on the XML root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, and the addView call is what
    // attaches the view.
    View root = inflater.inflate(R.layout.layout_survey_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurveyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run description, then status, then title, so with status and title both missing
      // the message names tvSurveyStatus.
      id = R.id.tvSurveyDescription;
      TextView tvSurveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyDescription == null) {
        break missingId;
      }

      id = R.id.tvSurveyStatus;
      TextView tvSurveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyStatus == null) {
        break missingId;
      }

      id = R.id.tvSurveyTitle;
      TextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTitle == null) {
        break missingId;
      }

      return new LayoutSurveyItemBinding((CardView) rootView, tvSurveyDescription, tvSurveyStatus, tvSurveyTitle);
    }
    // Reached only through a break, so id is always one of the three IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
