/*
 * Binds the views of the activity_nuevo_evento layout to final fields: two text input edit fields,
 * two text input layouts, two check boxes, two image views, two text views, a toolbar and a
 * button. Callers either inflate through one of the inflate methods or hand an existing root to
 * bind, and both paths end in bind. bind looks up the twelve children by ID in the listed order
 * and builds the holder only when it finds every one. Otherwise it throws naming the first absent
 * view.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydavia.syger_mobile.R;

/**
 * Instances exist only through bind, since the constructor is private, so every field is non-null
 * for the life of the object.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityNuevoEventoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming root to ConstraintLayout, so a differently
     * typed root fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnGenerarEvento;

    @NonNull
    public final CheckBox checkBoxCasa;

    @NonNull
    public final CheckBox checkBoxClub;

    @NonNull
    public final ImageView imageViewCal;

    @NonNull
    public final ImageView imageViewMapa;

    @NonNull
    public final TextInputEditText textInputEditTextDescripcionEvento;

    @NonNull
    public final TextInputEditText textInputEditTextNombreEvento;

    @NonNull
    public final TextInputLayout textInputLayoutDescripcionEvento;

    @NonNull
    public final TextInputLayout textInputLayoutNombreEvento;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final Toolbar toolbarNewEvents;

    @NonNull
    public final TextView tvVisitDateEvent;

    private ActivityNuevoEventoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnGenerarEvento, @NonNull CheckBox checkBoxCasa,
            @NonNull CheckBox checkBoxClub, @NonNull ImageView imageViewCal,
            @NonNull ImageView imageViewMapa,
            @NonNull TextInputEditText textInputEditTextDescripcionEvento,
            @NonNull TextInputEditText textInputEditTextNombreEvento,
            @NonNull TextInputLayout textInputLayoutDescripcionEvento,
            @NonNull TextInputLayout textInputLayoutNombreEvento, @NonNull TextView textView9,
            @NonNull Toolbar toolbarNewEvents, @NonNull TextView tvVisitDateEvent) {
        this.rootView = rootView;
        this.btnGenerarEvento = btnGenerarEvento;
        this.checkBoxCasa = checkBoxCasa;
        this.checkBoxClub = checkBoxClub;
        this.imageViewCal = imageViewCal;
        this.imageViewMapa = imageViewMapa;
        this.textInputEditTextDescripcionEvento = textInputEditTextDescripcionEvento;
        this.textInputEditTextNombreEvento = textInputEditTextNombreEvento;
        this.textInputLayoutDescripcionEvento = textInputLayoutDescripcionEvento;
        this.textInputLayoutNombreEvento = textInputLayoutNombreEvento;
        this.textView9 = textView9;
        this.toolbarNewEvents = toolbarNewEvents;
        this.tvVisitDateEvent = tvVisitDateEvent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNuevoEventoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and attachToParent false,
        // leaving the caller to place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNuevoEventoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Telling the inflater not to attach makes it return this layout's root rather than the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_nuevo_evento, parent, false);
        // A true flag requires a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNuevoEventoBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the throw below reports the view being sought when the block
        // was left.
        int id;
        // Any null lookup breaks to the throw and skips the lookups after it. If several views are
        // absent, fixing the reported one can reveal the next one on a later run.
        missingId: {
            id = R.id.btnGenerarEvento;
            Button btnGenerarEvento = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerarEvento == null) {
                break missingId;
            }

            id = R.id.checkBoxCasa;
            CheckBox checkBoxCasa = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxCasa == null) {
                break missingId;
            }

            id = R.id.checkBoxClub;
            CheckBox checkBoxClub = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxClub == null) {
                break missingId;
            }

            id = R.id.imageViewCal;
            ImageView imageViewCal = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCal == null) {
                break missingId;
            }

            id = R.id.imageViewMapa;
            ImageView imageViewMapa = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMapa == null) {
                break missingId;
            }

            // The two edit fields and the two text input layouts are found by four separate IDs,
            // and each of the four must be present for bind to succeed.
            id = R.id.textInputEditTextDescripcionEvento;
            TextInputEditText textInputEditTextDescripcionEvento = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextDescripcionEvento == null) {
                break missingId;
            }

            id = R.id.textInputEditTextNombreEvento;
            TextInputEditText textInputEditTextNombreEvento = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextNombreEvento == null) {
                break missingId;
            }

            id = R.id.textInputLayoutDescripcionEvento;
            TextInputLayout textInputLayoutDescripcionEvento = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutDescripcionEvento == null) {
                break missingId;
            }

            id = R.id.textInputLayoutNombreEvento;
            TextInputLayout textInputLayoutNombreEvento = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutNombreEvento == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.toolbarNewEvents;
            Toolbar toolbarNewEvents = ViewBindings.findChildViewById(rootView, id);
            if (toolbarNewEvents == null) {
                break missingId;
            }

            id = R.id.tvVisitDateEvent;
            TextView tvVisitDateEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitDateEvent == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityNuevoEventoBinding((ConstraintLayout) rootView, btnGenerarEvento,
                    checkBoxCasa, checkBoxClub, imageViewCal, imageViewMapa,
                    textInputEditTextDescripcionEvento, textInputEditTextNombreEvento,
                    textInputLayoutDescripcionEvento, textInputLayoutNombreEvento, textView9,
                    toolbarNewEvents, tvVisitDateEvent);
        }
        // For example, a missing date label gives "Missing required view with ID:
        // com.cydavia.syger_mobile:id/tvVisitDateEvent".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of a null return, so callers receive either a fully
        // bound object or no object at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
