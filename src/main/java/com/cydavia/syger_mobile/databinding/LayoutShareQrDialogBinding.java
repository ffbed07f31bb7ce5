/*
 * Binds layout_share_qr_dialog, a ConstraintLayout holding two image views, two buttons and three
 * text views, to typed fields. inflate creates the tree and then calls bind. bind resolves all
 * seven children by ID in a fixed order and fails on the first one absent. The binding is
 * constructed only after every lookup succeeds, so a caller never receives a partly bound dialog
 * and can use every field without null checks.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Binding for layout_share_qr_dialog, the dialog that shows a new visit's QR.
 */
public final class LayoutShareQrDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQR;

  /**
   * Typed as TextView, not Button, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView positiveButtonLayoutShareQr;

  /**
   * A second ImageView, distinct from ivQR, and bind resolves each one by its own ID.
   */
  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final Button shareImageQrButton;

  @NonNull
  public final Button shareQrButton;

  @NonNull
  public final TextView tvBodyInfoShareQR;

  @NonNull
  public final TextView tvBodyShareQR;

  private LayoutShareQrDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQR,
      @NonNull TextView positiveButtonLayoutShareQr,
      @NonNull ImageView qrImage,
      @NonNull Button shareImageQrButton,
      @NonNull Button shareQrButton,
      @NonNull TextView tvBodyInfoShareQR,
      @NonNull TextView tvBodyShareQR) {
    this.rootView = rootView;
    this.ivQR = ivQR;
    this.positiveButtonLayoutShareQr = positiveButtonLayoutShareQr;
    this.qrImage = qrImage;
    this.shareImageQrButton = shareImageQrButton;
    this.shareQrButton = shareQrButton;
    this.tvBodyInfoShareQR = tvBodyInfoShareQR;
    this.tvBodyShareQR = tvBodyShareQR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater never adds the
    // view itself and the addView below is the only attachment.
    View root = inflater.inflate(R.layout.layout_share_qr_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareQrDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each of the seven lookups, so at any break it names the view that
      // was just not found. For example, with ivQR present and positiveButtonLayoutShareQr
      // missing, the error reports positiveButtonLayoutShareQr and qrImage is never searched.
      id = R.id.ivQR;
      ImageView ivQR = ViewBindings.findChildViewById(rootView, id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.positiveButtonLayoutShareQr;
      TextView positiveButtonLayoutShareQr = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonLayoutShareQr == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.shareImageQrButton;
      // findChildViewById returns the type the variable expects, so a view with this ID that is
      // not a Button throws ClassCastException instead of the missing-view error.
      Button shareImageQrButton = ViewBindings.findChildViewById(rootView, id);
      if (shareImageQrButton == null) {
        break missingId;
      }

      id = R.id.shareQrButton;
      Button shareQrButton = ViewBindings.findChildViewById(rootView, id);
      if (shareQrButton == null) {
        break missingId;
      }

      id = R.id.tvBodyInfoShareQR;
      TextView tvBodyInfoShareQR = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyInfoShareQR == null) {
        break missingId;
      }

      id = R.id.tvBodyShareQR;
      TextView tvBodyShareQR = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyShareQR == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all seven children are found.
      return new LayoutShareQrDialogBinding((ConstraintLayout) rootView, ivQR, positiveButtonLayoutShareQr, qrImage, shareImageQrButton, shareQrButton, tvBodyInfoShareQR, tvBodyShareQR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
