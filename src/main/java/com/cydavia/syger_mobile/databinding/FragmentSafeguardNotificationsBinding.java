/*
 * Gives typed, non-null access to the fragment_safeguard_notifications layout: its
 * ConstraintLayout root, a CardView, a RecyclerView, a nested ConstraintLayout, and an ImageView
 * and LinearLayout named for the empty list. The inflate overloads inflate the layout detached,
 * attach it only when asked, and pass it to bind, which finds every view or throws on the first
 * one absent.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class FragmentSafeguardNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ImageView ivSurveyEmptyList;

  @NonNull
  public final LinearLayout layoutEmptyNotificationsList;

  /**
   * A second ConstraintLayout found under the root; it is a different object from rootView, which
   * only getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRecyclerview;

  @NonNull
  public final RecyclerView recyclerViewSafeguardNotifications;

  private FragmentSafeguardNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView5, @NonNull ImageView ivSurveyEmptyList,
      @NonNull LinearLayout layoutEmptyNotificationsList,
      @NonNull ConstraintLayout layoutRecyclerview,
      @NonNull RecyclerView recyclerViewSafeguardNotifications) {
    this.rootView = rootView;
    this.cardView5 = cardView5;
    this.ivSurveyEmptyList = ivSurveyEmptyList;
    this.layoutEmptyNotificationsList = layoutEmptyNotificationsList;
    this.layoutRecyclerview = layoutRecyclerview;
    this.recyclerViewSafeguardNotifications = recyclerViewSafeguardNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeguardNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeguardNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching happens below, so a true flag needs
    // a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_safeguard_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeguardNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    // cardView5 is checked first and the RecyclerView last, so when several are absent the error
    // names the earliest in this order.
    missingId: {
      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.ivSurveyEmptyList;
      ImageView ivSurveyEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyEmptyList == null) {
        break missingId;
      }

      id = R.id.layoutEmptyNotificationsList;
      LinearLayout layoutEmptyNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyNotificationsList == null) {
        break missingId;
      }

      // These two IDs, layout_recyclerview and recyclerView_safeguardNotifications, contain
      // underscores that the field names drop; the R.id names here must follow the layout.
      id = R.id.layout_recyclerview;
      ConstraintLayout layoutRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerView_safeguardNotifications;
      RecyclerView recyclerViewSafeguardNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSafeguardNotifications == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even though all
      // five children were found.
      return new FragmentSafeguardNotificationsBinding((ConstraintLayout) rootView, cardView5,
          ivSurveyEmptyList, layoutEmptyNotificationsList, layoutRecyclerview,
          recyclerViewSafeguardNotifications);
    }
    // Turns the failing ID into its resource name, e.g. a missing RecyclerView gives a message
    // ending in id/recyclerView_safeguardNotifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
