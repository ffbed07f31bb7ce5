/*
 * Binds the fragment_announcment_details layout: a ScrollView root, two MaterialButtons and two
 * TextViews. inflate builds the tree, attaches it to a parent only on request, and hands the root
 * to bind. bind looks up the four views in a fixed order and constructs the object only when all
 * four exist, so each public field is non-null. At the first absent view it stops and throws
 * NullPointerException carrying that view's resource name.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavia.syger_mobile.R;

/**
 * The title, body and photo and file buttons of fragment_announcment_details.
 */
public final class FragmentAnnouncmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAnnouncmentDetailsFile;

  @NonNull
  public final MaterialButton btnAnnouncmentDetailsPhoto;

  @NonNull
  public final TextView tvAnnouncmentDetailsBody;

  @NonNull
  public final TextView tvAnnouncmentDetailsTitlle;

  /**
   * The constructor is private, so an instance can only come from bind, after every view has been
   * found.
   */
  private FragmentAnnouncmentDetailsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnAnnouncmentDetailsFile, @NonNull MaterialButton btnAnnouncmentDetailsPhoto, @NonNull TextView tvAnnouncmentDetailsBody, @NonNull TextView tvAnnouncmentDetailsTitlle) {
    this.rootView = rootView;
    this.btnAnnouncmentDetailsFile = btnAnnouncmentDetailsFile;
    this.btnAnnouncmentDetailsPhoto = btnAnnouncmentDetailsPhoto;
    this.tvAnnouncmentDetailsBody = tvAnnouncmentDetailsBody;
    this.tvAnnouncmentDetailsTitlle = tvAnnouncmentDetailsTitlle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A non-null parent only shapes the root's layout
    // params, and the attach step follows by hand.
    View root = inflater.inflate(R.layout.fragment_announcment_details, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncmentDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at the break it holds the ID of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.btnAnnouncmentDetailsFile;
      MaterialButton btnAnnouncmentDetailsFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnouncmentDetailsFile == null) {
        break missingId;
      }

      id = R.id.btnAnnouncmentDetailsPhoto;
      MaterialButton btnAnnouncmentDetailsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnouncmentDetailsPhoto == null) {
        break missingId;
      }

      id = R.id.tvAnnouncmentDetailsBody;
      TextView tvAnnouncmentDetailsBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncmentDetailsBody == null) {
        break missingId;
      }

      // The ID is spelled tvAnnouncmentDetailsTitlle, and the message for a missing title reports
      // that exact spelling.
      id = R.id.tvAnnouncmentDetailsTitlle;
      TextView tvAnnouncmentDetailsTitlle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncmentDetailsTitlle == null) {
        break missingId;
      }

      // Casting to ScrollView means a layout whose top element is another type throws
      // ClassCastException, even when the four views are present.
      return new FragmentAnnouncmentDetailsBinding((ScrollView) rootView, btnAnnouncmentDetailsFile, btnAnnouncmentDetailsPhoto, tvAnnouncmentDetailsBody, tvAnnouncmentDetailsTitlle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
