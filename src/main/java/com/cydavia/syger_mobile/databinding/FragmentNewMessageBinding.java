/*
 * Inflates the fragment_new_message layout and holds its root ScrollView plus fifteen views found
 * inside it: four MaterialButtons, three ConstraintLayouts, two ImageViews, a LinearLayout, two
 * TextInputEditTexts, two TextInputLayouts and a TextView. The inflate methods create the view
 * tree and pass its root to bind. bind looks each view up by ID in a fixed order. If all fifteen
 * are present it builds the holder; otherwise it throws, naming the first missing ID. The object
 * has no state beyond these final references.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydavia.syger_mobile.R;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * is set once there.
 */
public final class FragmentNewMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than as
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddFilePDF;

  @NonNull
  public final MaterialButton btnNewMessageCamera;

  @NonNull
  public final MaterialButton btnNewMessageGallery;

  @NonNull
  public final MaterialButton btnSendNewMessage;

  @NonNull
  public final ConstraintLayout constraintLayoutAddFile;

  @NonNull
  public final ConstraintLayout containerNewMessage;

  @NonNull
  public final ImageView imageViewClearFile;

  @NonNull
  public final ImageView ivNewMessagePhoto;

  @NonNull
  public final ConstraintLayout layoutNewMessageSelectPhoto;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextInputEditText textInputEditTextNewMessageContent;

  @NonNull
  public final TextInputEditText textInputEditTextNewMessageTitle;

  @NonNull
  public final TextInputLayout textInputLayoutNewMessageContent;

  @NonNull
  public final TextInputLayout textInputLayoutNewMessageTitle;

  @NonNull
  public final TextView tvNewMessageImage;

  /**
   * Takes the views in the same order that bind finds them; it does no checks of its own and
   * relies on bind to have rejected nulls.
   */
  private FragmentNewMessageBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddFilePDF, @NonNull MaterialButton btnNewMessageCamera,
      @NonNull MaterialButton btnNewMessageGallery, @NonNull MaterialButton btnSendNewMessage,
      @NonNull ConstraintLayout constraintLayoutAddFile,
      @NonNull ConstraintLayout containerNewMessage, @NonNull ImageView imageViewClearFile,
      @NonNull ImageView ivNewMessagePhoto,
      @NonNull ConstraintLayout layoutNewMessageSelectPhoto, @NonNull LinearLayout linearLayout13,
      @NonNull TextInputEditText textInputEditTextNewMessageContent,
      @NonNull TextInputEditText textInputEditTextNewMessageTitle,
      @NonNull TextInputLayout textInputLayoutNewMessageContent,
      @NonNull TextInputLayout textInputLayoutNewMessageTitle,
      @NonNull TextView tvNewMessageImage) {
    this.rootView = rootView;
    this.btnAddFilePDF = btnAddFilePDF;
    this.btnNewMessageCamera = btnNewMessageCamera;
    this.btnNewMessageGallery = btnNewMessageGallery;
    this.btnSendNewMessage = btnSendNewMessage;
    this.constraintLayoutAddFile = constraintLayoutAddFile;
    this.containerNewMessage = containerNewMessage;
    this.imageViewClearFile = imageViewClearFile;
    this.ivNewMessagePhoto = ivNewMessagePhoto;
    this.layoutNewMessageSelectPhoto = layoutNewMessageSelectPhoto;
    this.linearLayout13 = linearLayout13;
    this.textInputEditTextNewMessageContent = textInputEditTextNewMessageContent;
    this.textInputEditTextNewMessageTitle = textInputEditTextNewMessageTitle;
    this.textInputLayoutNewMessageContent = textInputLayoutNewMessageContent;
    this.textInputLayoutNewMessageTitle = textInputLayoutNewMessageTitle;
    this.tvNewMessageImage = tvNewMessageImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere, so the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given: the parent only supplies layout
    // parameters, and attaching is decided by the flag below. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_message, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. This runs before bind, so if a view is missing,
      // the exception comes after the root is already in the hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, and id still holds
    // that lookup's ID. For example, if btnAddFilePDF is found but btn_newMessageCamera is not, id
    // is R.id.btn_newMessageCamera when the block exits.
    missingId: {
      // The lookups run in a fixed order, and only the first absent ID is reported, even when
      // several are missing.
      MaterialButton btnAddFilePDF = ViewBindings.findChildViewById(rootView, id = R.id.btnAddFilePDF);
      if (btnAddFilePDF == null) {
        break missingId;
      }

      MaterialButton btnNewMessageCamera = ViewBindings.findChildViewById(rootView, id = R.id.btn_newMessageCamera);
      if (btnNewMessageCamera == null) {
        break missingId;
      }

      MaterialButton btnNewMessageGallery = ViewBindings.findChildViewById(rootView, id = R.id.btn_newMessageGallery);
      if (btnNewMessageGallery == null) {
        break missingId;
      }

      MaterialButton btnSendNewMessage = ViewBindings.findChildViewById(rootView, id = R.id.btnSendNewMessage);
      if (btnSendNewMessage == null) {
        break missingId;
      }

      ConstraintLayout constraintLayoutAddFile = ViewBindings.findChildViewById(rootView, id = R.id.constraintLayout_addFile);
      if (constraintLayoutAddFile == null) {
        break missingId;
      }

      ConstraintLayout containerNewMessage = ViewBindings.findChildViewById(rootView, id = R.id.container_new_message);
      if (containerNewMessage == null) {
        break missingId;
      }

      ImageView imageViewClearFile = ViewBindings.findChildViewById(rootView, id = R.id.imageView_clearFile);
      if (imageViewClearFile == null) {
        break missingId;
      }

      ImageView ivNewMessagePhoto = ViewBindings.findChildViewById(rootView, id = R.id.ivNewMessagePhoto);
      if (ivNewMessagePhoto == null) {
        break missingId;
      }

      ConstraintLayout layoutNewMessageSelectPhoto = ViewBindings.findChildViewById(rootView, id = R.id.layout_new_message_selectPhoto);
      if (layoutNewMessageSelectPhoto == null) {
        break missingId;
      }

      // None of the fifteen lookups is optional, so removing any of these IDs from the layout,
      // linearLayout13 included, makes every bind call throw.
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id = R.id.linearLayout13);
      if (linearLayout13 == null) {
        break missingId;
      }

      TextInputEditText textInputEditTextNewMessageContent = ViewBindings.findChildViewById(rootView, id = R.id.textInputEditTextNewMessageContent);
      if (textInputEditTextNewMessageContent == null) {
        break missingId;
      }

      TextInputEditText textInputEditTextNewMessageTitle = ViewBindings.findChildViewById(rootView, id = R.id.textInputEditTextNewMessageTitle);
      if (textInputEditTextNewMessageTitle == null) {
        break missingId;
      }

      TextInputLayout textInputLayoutNewMessageContent = ViewBindings.findChildViewById(rootView, id = R.id.textInputLayoutNewMessageContent);
      if (textInputLayoutNewMessageContent == null) {
        break missingId;
      }

      TextInputLayout textInputLayoutNewMessageTitle = ViewBindings.findChildViewById(rootView, id = R.id.textInputLayoutNewMessageTitle);
      if (textInputLayoutNewMessageTitle == null) {
        break missingId;
      }

      TextView tvNewMessageImage = ViewBindings.findChildViewById(rootView, id = R.id.tvNewMessageImage);
      if (tvNewMessageImage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast to ScrollView throws
      // ClassCastException if the root is any other view type.
      return new FragmentNewMessageBinding((ScrollView) rootView, btnAddFilePDF,
          btnNewMessageCamera, btnNewMessageGallery, btnSendNewMessage, constraintLayoutAddFile,
          containerNewMessage, imageViewClearFile, ivNewMessagePhoto, layoutNewMessageSelectPhoto,
          linearLayout13, textInputEditTextNewMessageContent, textInputEditTextNewMessageTitle,
          textInputLayoutNewMessageContent, textInputLayoutNewMessageTitle, tvNewMessageImage);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so a caller that wants to catch it must
    // expect that type from bind and from both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
