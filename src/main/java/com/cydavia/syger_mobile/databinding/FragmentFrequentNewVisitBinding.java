/*
 * Holds direct references to the views of the new frequent visit form, whose root is a ScrollView.
 * Callers can reach the visit name field, the seven day chips and their chip group, the photo
 * views and the vehicle fields without looking them up again. The inflate methods build the view
 * tree and hand it to bind. bind finds each required child by ID and calls the private constructor
 * only after every child is found. If a child is absent, bind stops at the first missing ID and
 * throws a NullPointerException naming that ID's resource, so it never returns a half-filled
 * binding, and the final fields never change after construction.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydavia.syger_mobile.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final and has
 * already been checked for null by the time a caller sees it.
 */
public final class FragmentFrequentNewVisitBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object bind received, narrowed to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnNewVisit;

    @NonNull
    public final Chip chipFriday;

    /**
     * Looked up separately from the seven chips below, so bind requires the group and each chip to
     * be present in the layout on its own.
     */
    @NonNull
    public final ChipGroup chipGroupAccessDays;

    @NonNull
    public final Chip chipMonday;

    @NonNull
    public final Chip chipSaturday;

    @NonNull
    public final Chip chipSunday;

    @NonNull
    public final Chip chipThursday;

    @NonNull
    public final Chip chipTuesday;

    @NonNull
    public final Chip chipWednesday;

    @NonNull
    public final ConstraintLayout constraintLayoutEditPhoto;

    @NonNull
    public final ShapeableImageView imageViewProfilePhoto;

    @NonNull
    public final LinearLayout linearLayoutVehicleDetails1;

    @NonNull
    public final LinearLayout linearLayoutVehicleDetails2;

    @NonNull
    public final TextInputEditText textInputEditTextVehicleColor;

    @NonNull
    public final TextInputEditText textInputEditTextVehicleMatricula;

    @NonNull
    public final TextInputEditText textInputEditTextVehicleModel;

    @NonNull
    public final TextInputEditText textInputEditTextVehicleSupplier;

    @NonNull
    public final TextInputEditText textInputEditTextVisitName;

    @NonNull
    public final TextInputLayout textInputLayout3;

    @NonNull
    public final TextInputLayout textInputLayoutVehicleColor;

    @NonNull
    public final TextInputLayout textInputLayoutVehicleMatricula;

    @NonNull
    public final TextInputLayout textInputLayoutVehicleModel;

    @NonNull
    public final TextInputLayout textInputLayoutVehicleSupplier;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textViewAccessDays;

    private FragmentFrequentNewVisitBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnNewVisit, @NonNull Chip chipFriday,
            @NonNull ChipGroup chipGroupAccessDays, @NonNull Chip chipMonday,
            @NonNull Chip chipSaturday, @NonNull Chip chipSunday, @NonNull Chip chipThursday,
            @NonNull Chip chipTuesday, @NonNull Chip chipWednesday,
            @NonNull ConstraintLayout constraintLayoutEditPhoto,
            @NonNull ShapeableImageView imageViewProfilePhoto,
            @NonNull LinearLayout linearLayoutVehicleDetails1,
            @NonNull LinearLayout linearLayoutVehicleDetails2,
            @NonNull TextInputEditText textInputEditTextVehicleColor,
            @NonNull TextInputEditText textInputEditTextVehicleMatricula,
            @NonNull TextInputEditText textInputEditTextVehicleModel,
            @NonNull TextInputEditText textInputEditTextVehicleSupplier,
            @NonNull TextInputEditText textInputEditTextVisitName,
            @NonNull TextInputLayout textInputLayout3,
            @NonNull TextInputLayout textInputLayoutVehicleColor,
            @NonNull TextInputLayout textInputLayoutVehicleMatricula,
            @NonNull TextInputLayout textInputLayoutVehicleModel,
            @NonNull TextInputLayout textInputLayoutVehicleSupplier, @NonNull TextView textView7,
            @NonNull TextView textViewAccessDays) {
        this.rootView = rootView;
        this.btnNewVisit = btnNewVisit;
        this.chipFriday = chipFriday;
        this.chipGroupAccessDays = chipGroupAccessDays;
        this.chipMonday = chipMonday;
        this.chipSaturday = chipSaturday;
        this.chipSunday = chipSunday;
        this.chipThursday = chipThursday;
        this.chipTuesday = chipTuesday;
        this.chipWednesday = chipWednesday;
        this.constraintLayoutEditPhoto = constraintLayoutEditPhoto;
        this.imageViewProfilePhoto = imageViewProfilePhoto;
        this.linearLayoutVehicleDetails1 = linearLayoutVehicleDetails1;
        this.linearLayoutVehicleDetails2 = linearLayoutVehicleDetails2;
        this.textInputEditTextVehicleColor = textInputEditTextVehicleColor;
        this.textInputEditTextVehicleMatricula = textInputEditTextVehicleMatricula;
        this.textInputEditTextVehicleModel = textInputEditTextVehicleModel;
        this.textInputEditTextVehicleSupplier = textInputEditTextVehicleSupplier;
        this.textInputEditTextVisitName = textInputEditTextVisitName;
        this.textInputLayout3 = textInputLayout3;
        this.textInputLayoutVehicleColor = textInputLayoutVehicleColor;
        this.textInputLayoutVehicleMatricula = textInputLayoutVehicleMatricula;
        this.textInputLayoutVehicleModel = textInputLayoutVehicleModel;
        this.textInputLayoutVehicleSupplier = textInputLayoutVehicleSupplier;
        this.textView7 = textView7;
        this.textViewAccessDays = textViewAccessDays;
    }

    /**
     * Satisfies ViewBinding with the narrower ScrollView return type, so callers need no cast to
     * reach ScrollView methods.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root gets no layout parameters from a container. The three-argument
     * form does all the work.
     */
    @NonNull
    public static FragmentFrequentNewVisitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent is used only to build
     * layout parameters for the root. When attachToParent is true, the root is added by hand and
     * parent must then be non-null. Either way the new tree goes through bind, so a layout that
     * lacks a required ID fails here rather than later.
     */
    @NonNull
    public static FragmentFrequentNewVisitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_frequent_new_visit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view inside rootView in a fixed order and keeps the current ID in id
     * so the failure path can name it. Each lookup breaks out of the labeled block on the first
     * null. Reaching the end means every view was found. For example, if chip_monday is absent,
     * the checks for btn_newVisit, chip_friday and chipGroup_accessDays pass, and id is left at
     * R.id.chip_monday. No later view is searched for, and the exception names that resource.
     */
    @NonNull
    public static FragmentFrequentNewVisitBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and reaches the
        // error message.
        int id;
        // Breaking out of this block skips the return and lands on the throw below, which is the
        // only way bind ends without a binding.
        missingId: {
            id = R.id.btn_newVisit;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null instead of throwing when the ID is absent. A view with this ID but of
            // another type fails the cast with ClassCastException instead.
            MaterialButton btnNewVisit = ViewBindings.findChildViewById(rootView, id);
            if (btnNewVisit == null) {
                break missingId;
            }

            id = R.id.chip_friday;
            Chip chipFriday = ViewBindings.findChildViewById(rootView, id);
            if (chipFriday == null) {
                break missingId;
            }

            id = R.id.chipGroup_accessDays;
            ChipGroup chipGroupAccessDays = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupAccessDays == null) {
                break missingId;
            }

            id = R.id.chip_monday;
            Chip chipMonday = ViewBindings.findChildViewById(rootView, id);
            if (chipMonday == null) {
                break missingId;
            }

            id = R.id.chip_saturday;
            Chip chipSaturday = ViewBindings.findChildViewById(rootView, id);
            if (chipSaturday == null) {
                break missingId;
            }

            id = R.id.chip_sunday;
            Chip chipSunday = ViewBindings.findChildViewById(rootView, id);
            if (chipSunday == null) {
                break missingId;
            }

            id = R.id.chip_thursday;
            Chip chipThursday = ViewBindings.findChildViewById(rootView, id);
            if (chipThursday == null) {
                break missingId;
            }

            id = R.id.chip_tuesday;
            Chip chipTuesday = ViewBindings.findChildViewById(rootView, id);
            if (chipTuesday == null) {
                break missingId;
            }

            id = R.id.chip_wednesday;
            Chip chipWednesday = ViewBindings.findChildViewById(rootView, id);
            if (chipWednesday == null) {
                break missingId;
            }

            id = R.id.constraintLayout_editPhoto;
            ConstraintLayout constraintLayoutEditPhoto = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutEditPhoto == null) {
                break missingId;
            }

            id = R.id.imageView_profilePhoto;
            ShapeableImageView imageViewProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProfilePhoto == null) {
                break missingId;
            }

            id = R.id.linearLayoutVehicleDetails1;
            LinearLayout linearLayoutVehicleDetails1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutVehicleDetails1 == null) {
                break missingId;
            }

            id = R.id.linearLayoutVehicleDetails2;
            LinearLayout linearLayoutVehicleDetails2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutVehicleDetails2 == null) {
                break missingId;
            }

            id = R.id.textInputEditTextVehicleColor;
            TextInputEditText textInputEditTextVehicleColor = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextVehicleColor == null) {
                break missingId;
            }

            id = R.id.textInputEditTextVehicleMatricula;
            TextInputEditText textInputEditTextVehicleMatricula = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextVehicleMatricula == null) {
                break missingId;
            }

            id = R.id.textInputEditTextVehicleModel;
            TextInputEditText textInputEditTextVehicleModel = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextVehicleModel == null) {
                break missingId;
            }

            id = R.id.textInputEditTextVehicleSupplier;
            TextInputEditText textInputEditTextVehicleSupplier = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextVehicleSupplier == null) {
                break missingId;
            }

            id = R.id.textInputEditTextVisitName;
            TextInputEditText textInputEditTextVisitName = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextVisitName == null) {
                break missingId;
            }

            id = R.id.textInputLayout3;
            TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout3 == null) {
                break missingId;
            }

            id = R.id.textInputLayoutVehicleColor;
            TextInputLayout textInputLayoutVehicleColor = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutVehicleColor == null) {
                break missingId;
            }

            id = R.id.textInputLayoutVehicleMatricula;
            TextInputLayout textInputLayoutVehicleMatricula = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutVehicleMatricula == null) {
                break missingId;
            }

            id = R.id.textInputLayoutVehicleModel;
            TextInputLayout textInputLayoutVehicleModel = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutVehicleModel == null) {
                break missingId;
            }

            id = R.id.textInputLayoutVehicleSupplier;
            TextInputLayout textInputLayoutVehicleSupplier = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutVehicleSupplier == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView_accessDays;
            TextView textViewAccessDays = ViewBindings.findChildViewById(rootView, id);
            if (textViewAccessDays == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ScrollView. A different root type
            // throws ClassCastException rather than the missing-ID exception.
            return new FragmentFrequentNewVisitBinding((ScrollView) rootView, btnNewVisit,
                    chipFriday, chipGroupAccessDays, chipMonday, chipSaturday, chipSunday,
                    chipThursday, chipTuesday, chipWednesday, constraintLayoutEditPhoto,
                    imageViewProfilePhoto, linearLayoutVehicleDetails1, linearLayoutVehicleDetails2,
                    textInputEditTextVehicleColor, textInputEditTextVehicleMatricula,
                    textInputEditTextVehicleModel, textInputEditTextVehicleSupplier,
                    textInputEditTextVisitName, textInputLayout3, textInputLayoutVehicleColor,
                    textInputLayoutVehicleMatricula, textInputLayoutVehicleModel,
                    textInputLayoutVehicleSupplier, textView7, textViewAccessDays);
        }
        // id holds the first ID whose lookup failed. getResourceName turns it into the
        // package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Any layout that lacks one of the listed IDs ends here, so callers of inflate and bind
        // see this exception instead of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
