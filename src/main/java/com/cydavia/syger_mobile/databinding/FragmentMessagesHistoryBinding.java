/*
 * Binds the fragment_messages_history layout: a LinearLayout root with a MaterialButton, a
 * RecyclerView, a TextInputEditText and two TextViews. inflate builds the view tree, attaches it
 * to a parent only on request, and passes the root to bind. bind looks up the five children in a
 * fixed order and returns an instance only when all five exist, so every public field is non-null.
 * At the first absent child it throws NullPointerException carrying that child's resource name.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.cydavia.syger_mobile.R;

/**
 * A message, its thread and the reply field of fragment_messages_history.
 */
public final class FragmentMessagesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendMessageHistory;

  @NonNull
  public final RecyclerView rvMessagesHistory;

  @NonNull
  public final TextInputEditText textInputEditTextMessageHistory;

  @NonNull
  public final TextView tvMessagesHistoryBody;

  @NonNull
  public final TextView tvMessagesHistoryTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance, and only once every
   * view has been found.
   */
  private FragmentMessagesHistoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSendMessageHistory, @NonNull RecyclerView rvMessagesHistory, @NonNull TextInputEditText textInputEditTextMessageHistory, @NonNull TextView tvMessagesHistoryBody, @NonNull TextView tvMessagesHistoryTitle) {
    this.rootView = rootView;
    this.btnSendMessageHistory = btnSendMessageHistory;
    this.rvMessagesHistory = rvMessagesHistory;
    this.textInputEditTextMessageHistory = textInputEditTextMessageHistory;
    this.tvMessagesHistoryBody = tvMessagesHistoryBody;
    this.tvMessagesHistoryTitle = tvMessagesHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false. parent, when given, only sizes the root's layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_messages_history, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a parent
    // must come with any request to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, and after a break the ID of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.btnSendMessageHistory;
      MaterialButton btnSendMessageHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessageHistory == null) {
        break missingId;
      }

      id = R.id.rvMessagesHistory;
      RecyclerView rvMessagesHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvMessagesHistory == null) {
        break missingId;
      }

      id = R.id.textInputEditTextMessageHistory;
      TextInputEditText textInputEditTextMessageHistory = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextMessageHistory == null) {
        break missingId;
      }

      id = R.id.tvMessagesHistoryBody;
      TextView tvMessagesHistoryBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagesHistoryBody == null) {
        break missingId;
      }

      id = R.id.tvMessagesHistoryTitle;
      TextView tvMessagesHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagesHistoryTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when all five
      // children exist.
      return new FragmentMessagesHistoryBinding((LinearLayout) rootView, btnSendMessageHistory, rvMessagesHistory, textInputEditTextMessageHistory, tvMessagesHistoryBody, tvMessagesHistoryTitle);
    }
    // If only rvMessagesHistory is missing, id was set to it before its lookup failed, so the
    // message ends in id/rvMessagesHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
