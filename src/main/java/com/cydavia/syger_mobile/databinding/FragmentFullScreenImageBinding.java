/*
 * Binds the full-screen image layout, a ConstraintLayout holding an ImageView for the photo and a
 * ProgressBar. inflate builds the tree and passes it to bind, which finds both children by ID. If
 * either is missing, bind throws a NullPointerException naming the first one missing, checking the
 * image before the progress bar.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class FragmentFullScreenImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFullScreenPhoto;

    @NonNull
    public final ProgressBar progressBarFullScreen;

    private FragmentFullScreenImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivFullScreenPhoto, @NonNull ProgressBar progressBarFullScreen) {
        this.rootView = rootView;
        this.ivFullScreenPhoto = ivFullScreenPhoto;
        this.progressBarFullScreen = progressBarFullScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches the root to parent by hand only when attachToParent is true, which then requires
     * parent to be non-null. Otherwise parent only shapes the root's layout parameters.
     */
    @NonNull
    public static FragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_full_screen_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only two lookups, a layout lacking both views reports ivFullScreenPhoto, because the
     * progress bar is never searched for once the first check breaks out.
     */
    @NonNull
    public static FragmentFullScreenImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivFullScreenPhoto;
            ImageView ivFullScreenPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivFullScreenPhoto == null) {
                break missingId;
            }

            id = R.id.progress_bar_full_screen;
            ProgressBar progressBarFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (progressBarFullScreen == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root. A different root type throws
            // ClassCastException instead of the missing-ID error.
            return new FragmentFullScreenImageBinding((ConstraintLayout) rootView,
                    ivFullScreenPhoto, progressBarFullScreen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
