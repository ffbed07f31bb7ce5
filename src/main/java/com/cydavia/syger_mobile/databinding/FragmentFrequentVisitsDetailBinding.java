/*
 * Binds the frequent visit detail layout, rooted in a ConstraintLayout. It holds five floating
 * action buttons from com.getbase.floatingactionbutton, the access-day chip group and its label,
 * the profile photo, and the visit name text. inflate builds the tree and passes it to bind, which
 * looks up the nine children by ID one after another. bind calls the private constructor only when
 * every lookup succeeds. The first ID not found ends bind with a NullPointerException carrying
 * that ID's resource name.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.cydavia.syger_mobile.R;

public final class FragmentFrequentVisitsDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These buttons use the com.getbase library type, not the Material one, so code that handles
     * them must use that library's API.
     */
    @NonNull
    public final FloatingActionButton btnAccessHistory;

    @NonNull
    public final FloatingActionButton btnDeleteVisit;

    @NonNull
    public final FloatingActionButton btnEditVisit;

    @NonNull
    public final FloatingActionButton btnShareLinkQR;

    @NonNull
    public final FloatingActionButton btnShareQR;

    /**
     * Uses the same ID names as the new visit form binding: chipGroup_accessDays,
     * imageView_profilePhoto and textView_accessDays. Each binding searches only below its own
     * root, so sharing the IDs across the two layouts causes no mix-up.
     */
    @NonNull
    public final ChipGroup chipGroupAccessDays;

    @NonNull
    public final ShapeableImageView imageViewProfilePhoto;

    @NonNull
    public final TextView textViewAccessDays;

    @NonNull
    public final TextView textViewVisitName;

    /**
     * Called only from bind once all nine views are non-null. The five button arguments share one
     * type, so their order must match the call in bind exactly.
     */
    private FragmentFrequentVisitsDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton btnAccessHistory,
            @NonNull FloatingActionButton btnDeleteVisit, @NonNull FloatingActionButton btnEditVisit,
            @NonNull FloatingActionButton btnShareLinkQR, @NonNull FloatingActionButton btnShareQR,
            @NonNull ChipGroup chipGroupAccessDays,
            @NonNull ShapeableImageView imageViewProfilePhoto,
            @NonNull TextView textViewAccessDays, @NonNull TextView textViewVisitName) {
        this.rootView = rootView;
        this.btnAccessHistory = btnAccessHistory;
        this.btnDeleteVisit = btnDeleteVisit;
        this.btnEditVisit = btnEditVisit;
        this.btnShareLinkQR = btnShareLinkQR;
        this.btnShareQR = btnShareQR;
        this.chipGroupAccessDays = chipGroupAccessDays;
        this.imageViewProfilePhoto = imageViewProfilePhoto;
        this.textViewAccessDays = textViewAccessDays;
        this.textViewVisitName = textViewVisitName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFrequentVisitsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters only, and the root is attached by hand when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static FragmentFrequentVisitsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_frequent_visits_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The five buttons are checked first, then the chip group, the photo and the two labels. For
     * example, if btn_shareQR is the only absent view, four lookups pass, id is left at
     * R.id.btn_shareQR, and the chip group and later views are never searched for.
     */
    @NonNull
    public static FragmentFrequentVisitsDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_accessHistory;
            FloatingActionButton btnAccessHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnAccessHistory == null) {
                break missingId;
            }

            id = R.id.btn_deleteVisit;
            FloatingActionButton btnDeleteVisit = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteVisit == null) {
                break missingId;
            }

            id = R.id.btn_editVisit;
            FloatingActionButton btnEditVisit = ViewBindings.findChildViewById(rootView, id);
            if (btnEditVisit == null) {
                break missingId;
            }

            id = R.id.btn_shareLinkQR;
            FloatingActionButton btnShareLinkQR = ViewBindings.findChildViewById(rootView, id);
            if (btnShareLinkQR == null) {
                break missingId;
            }

            id = R.id.btn_shareQR;
            FloatingActionButton btnShareQR = ViewBindings.findChildViewById(rootView, id);
            if (btnShareQR == null) {
                break missingId;
            }

            id = R.id.chipGroup_accessDays;
            ChipGroup chipGroupAccessDays = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupAccessDays == null) {
                break missingId;
            }

            id = R.id.imageView_profilePhoto;
            ShapeableImageView imageViewProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProfilePhoto == null) {
                break missingId;
            }

            id = R.id.textView_accessDays;
            TextView textViewAccessDays = ViewBindings.findChildViewById(rootView, id);
            if (textViewAccessDays == null) {
                break missingId;
            }

            id = R.id.textView_visitName;
            TextView textViewVisitName = ViewBindings.findChildViewById(rootView, id);
            if (textViewVisitName == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
            // throws ClassCastException here.
            return new FragmentFrequentVisitsDetailBinding((ConstraintLayout) rootView,
                    btnAccessHistory, btnDeleteVisit, btnEditVisit, btnShareLinkQR, btnShareQR,
                    chipGroupAccessDays, imageViewProfilePhoto, textViewAccessDays,
                    textViewVisitName);
        }
        // Converts the failing ID into its full resource name so the message points to the layout
        // entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
