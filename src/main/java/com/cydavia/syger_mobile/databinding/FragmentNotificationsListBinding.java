/*
 * Inflates the fragment_notifications_list layout and holds its root ConstraintLayout plus three
 * views found inside it: an ImageView, a LinearLayout and a RecyclerView. Both inflate methods
 * create the view tree and hand it to bind. bind looks each view up by ID in the order the fields
 * are declared. If all three are present it builds the holder; otherwise it throws, naming the
 * first missing ID.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class FragmentNotificationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotificationsEmptyList;

  @NonNull
  public final LinearLayout layoutNotificationsEmptyList;

  @NonNull
  public final RecyclerView rvNotificationsList;

  private FragmentNotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotificationsEmptyList,
      @NonNull LinearLayout layoutNotificationsEmptyList,
      @NonNull RecyclerView rvNotificationsList) {
    this.rootView = rootView;
    this.ivNotificationsEmptyList = ivNotificationsEmptyList;
    this.layoutNotificationsEmptyList = layoutNotificationsEmptyList;
    this.rvNotificationsList = rvNotificationsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // If ivNotificationsEmptyList and layoutNotificationsEmptyList are found but
    // rvNotificationsList is not, id ends as R.id.rvNotificationsList and the exception names that
    // ID.
    missingId: {
      ImageView ivNotificationsEmptyList = ViewBindings.findChildViewById(rootView, id = R.id.ivNotificationsEmptyList);
      if (ivNotificationsEmptyList == null) {
        break missingId;
      }

      LinearLayout layoutNotificationsEmptyList = ViewBindings.findChildViewById(rootView, id = R.id.layoutNotificationsEmptyList);
      if (layoutNotificationsEmptyList == null) {
        break missingId;
      }

      RecyclerView rvNotificationsList = ViewBindings.findChildViewById(rootView, id = R.id.rvNotificationsList);
      if (rvNotificationsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new FragmentNotificationsListBinding((ConstraintLayout) rootView,
          ivNotificationsEmptyList, layoutNotificationsEmptyList, rvNotificationsList);
    }
    // Runs only after a break, when id holds the ID of the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
