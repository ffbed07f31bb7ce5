/*
 * Gives typed, non-null access to the fragment_survey_details layout: its ConstraintLayout root
 * and ten child views, among them a MaterialButton, two CardViews, a RecyclerView, a
 * TextInputEditText and TextInputLayout for a comment, and three text views. Both inflate
 * overloads inflate the layout detached, attach it only when asked and pass it to bind. bind
 * checks each child in declaration order and builds the binding only when all ten exist; otherwise
 * it throws naming the first missing ID.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydavia.syger_mobile.R;

public final class FragmentSurveyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialButton, so the view under button_sendSurveyResponse must be that class or
   * a subclass; a plain Button there fails with ClassCastException in bind.
   */
  @NonNull
  public final MaterialButton buttonSendSurveyResponse;

  @NonNull
  public final CardView cardViewSurveyStatus;

  @NonNull
  public final CardView cardViewSurveyVoted;

  @NonNull
  public final LinearLayout linearLayoutSurveysResults;

  @NonNull
  public final RecyclerView recyclerViewSurveyOptions;

  /**
   * The comment TextInputEditText and TextInputLayout are found by separate IDs, so each can be
   * missing on its own and make bind fail.
   */
  @NonNull
  public final TextInputEditText textInputEditTextSurveyComment;

  @NonNull
  public final TextInputLayout textInputLayoutSurveyComment;

  @NonNull
  public final TextView textViewFinalResult;

  @NonNull
  public final TextView textViewSurveyDescription;

  @NonNull
  public final TextView textViewSurveyTitle;

  /**
   * Parameter order matches the lookups in bind; the two CardViews and the three TextViews share
   * types, so swapping them at the call would compile and bind the wrong views.
   */
  private FragmentSurveyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSendSurveyResponse, @NonNull CardView cardViewSurveyStatus,
      @NonNull CardView cardViewSurveyVoted, @NonNull LinearLayout linearLayoutSurveysResults,
      @NonNull RecyclerView recyclerViewSurveyOptions,
      @NonNull TextInputEditText textInputEditTextSurveyComment,
      @NonNull TextInputLayout textInputLayoutSurveyComment, @NonNull TextView textViewFinalResult,
      @NonNull TextView textViewSurveyDescription, @NonNull TextView textViewSurveyTitle) {
    this.rootView = rootView;
    this.buttonSendSurveyResponse = buttonSendSurveyResponse;
    this.cardViewSurveyStatus = cardViewSurveyStatus;
    this.cardViewSurveyVoted = cardViewSurveyVoted;
    this.linearLayoutSurveysResults = linearLayoutSurveysResults;
    this.recyclerViewSurveyOptions = recyclerViewSurveyOptions;
    this.textInputEditTextSurveyComment = textInputEditTextSurveyComment;
    this.textInputLayoutSurveyComment = textInputLayoutSurveyComment;
    this.textViewFinalResult = textViewFinalResult;
    this.textViewSurveyDescription = textViewSurveyDescription;
    this.textViewSurveyTitle = textViewSurveyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; it is added to parent afterwards only
    // when asked, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_survey_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    // With both cardView_surveyStatus and textView_surveyTitle missing, the status card is found
    // absent first, so only its ID appears in the error.
    missingId: {
      id = R.id.button_sendSurveyResponse;
      MaterialButton buttonSendSurveyResponse = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendSurveyResponse == null) {
        break missingId;
      }

      id = R.id.cardView_surveyStatus;
      CardView cardViewSurveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSurveyStatus == null) {
        break missingId;
      }

      id = R.id.cardView_surveyVoted;
      CardView cardViewSurveyVoted = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSurveyVoted == null) {
        break missingId;
      }

      id = R.id.linearLayout_surveysResults;
      LinearLayout linearLayoutSurveysResults = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSurveysResults == null) {
        break missingId;
      }

      id = R.id.recyclerView_surveyOptions;
      RecyclerView recyclerViewSurveyOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSurveyOptions == null) {
        break missingId;
      }

      id = R.id.textInputEditText_surveyComment;
      TextInputEditText textInputEditTextSurveyComment = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextSurveyComment == null) {
        break missingId;
      }

      id = R.id.textInputLayout_surveyComment;
      TextInputLayout textInputLayoutSurveyComment = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSurveyComment == null) {
        break missingId;
      }

      // This ID has a double underscore, textView__finalResult, which the field name
      // textViewFinalResult drops; the R.id reference must use the ID exactly as spelled.
      id = R.id.textView__finalResult;
      TextView textViewFinalResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalResult == null) {
        break missingId;
      }

      id = R.id.textView_surveyDescription;
      TextView textViewSurveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSurveyDescription == null) {
        break missingId;
      }

      id = R.id.textView_surveyTitle;
      TextView textViewSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSurveyTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout,
      // after all ten lookups pass.
      return new FragmentSurveyDetailsBinding((ConstraintLayout) rootView, buttonSendSurveyResponse,
          cardViewSurveyStatus, cardViewSurveyVoted, linearLayoutSurveysResults,
          recyclerViewSurveyOptions, textInputEditTextSurveyComment, textInputLayoutSurveyComment,
          textViewFinalResult, textViewSurveyDescription, textViewSurveyTitle);
    }
    // A missing comment field, for example, gives a message ending in
    // id/textInputEditText_surveyComment; an ID unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
