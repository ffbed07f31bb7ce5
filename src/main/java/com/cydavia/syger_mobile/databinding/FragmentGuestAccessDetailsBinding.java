/*
 * Gives typed, non-null references to the views of the fragment_guest_access_details layout, so
 * callers read fields instead of searching the tree by id. Both inflate overloads inflate that
 * layout and hand its root to bind. bind looks up each required view by id in a fixed order and
 * passes them all to the private constructor. The root must be a ConstraintLayout, because bind
 * casts it and getRoot returns it with that type. If a required view is absent, bind throws
 * NullPointerException naming the first missing id, so a half-filled instance is never built.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydavia.syger_mobile.R;

/**
 * Every field is final and is set once by the constructor, and only bind calls that constructor,
 * so a reference read from an instance stays the same view for the life of the instance. Holding
 * an instance keeps the whole inflated tree reachable through these fields, including the root.
 */
public final class FragmentGuestAccessDetailsBinding implements ViewBinding {
    /**
     * Top of the inflated tree, which getRoot returns. It is private, so callers reach it only
     * through getRoot. bind passes this same object again as containerGuestAccessDetails, so the
     * two fields always point to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.btn_cancel. It is the first id bind checks, so a layout without it fails with
     * that name before any other view is looked up.
     */
    @NonNull
    public final MaterialButton btnCancel;

    /**
     * This field and the next three buttons come from ids written with an underscore after btn_,
     * such as R.id.btn_generateInputNormaltVisit. bind chooses each view by its R.id constant, not
     * by the field name, so renaming a field changes nothing about which view it receives.
     */
    @NonNull
    public final MaterialButton btnGenerateInputFrequentVisit;

    @NonNull
    public final MaterialButton btnGenerateInputNormaltVisit;

    @NonNull
    public final MaterialButton btnGenerateOutputFrequentVisit;

    @NonNull
    public final MaterialButton btnGenerateOutputNormaltVisit;

    /**
     * Bound to R.id.cardView3, and the next field to R.id.cardView4. The declared type must match
     * the class the layout uses for that id, because the typed assignment in bind checks the cast.
     */
    @NonNull
    public final CardView cardView3;

    @NonNull
    public final CardView cardView4;

    /**
     * Bound to R.id.checkboxPedestrian. Nothing in this class reads or sets its checked state;
     * that state is whatever the layout declares until a caller changes it.
     */
    @NonNull
    public final CheckBox checkboxPedestrian;

    /**
     * This field and the next four ConstraintLayout fields are nested layouts found below the root
     * by id. They are distinct from the root, which is never matched by these lookups.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutAddIdentificationGuestAccess;

    @NonNull
    public final ConstraintLayout constraintLayoutAddPlatesGuestAccess;

    /**
     * Bound to R.id.constraintLayout_frequentVisits; the field name drops the underscore. The same
     * holds for constraintLayoutNormalVisits and R.id.constraintLayout_normalVisits.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutFrequentVisits;

    @NonNull
    public final ConstraintLayout constraintLayoutNormalVisits;

    @NonNull
    public final ConstraintLayout constraintLayoutPedestrian;

    /**
     * bind never looks this view up by id. It takes the root itself, cast to ConstraintLayout, so
     * this field and getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout containerGuestAccessDetails;

    /**
     * Guideline is a ConstraintLayout helper view. It is still a child in the tree, so bind finds
     * it by id like any other view and fails the same way if it is absent.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView imageViewPedestrian;

    /**
     * Bound to R.id.imageView_visitPhoto. The layout must declare a ShapeableImageView, or a
     * subclass of it, for that id, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShapeableImageView imageViewVisitPhoto;

    /**
     * Bound to R.id.ivIdentificacionAccessDetails, and the next field to
     * R.id.ivPlatesAccessDetails. Both ids use the same spelling as their fields.
     */
    @NonNull
    public final ImageView ivIdentificacionAccessDetails;

    @NonNull
    public final ImageView ivPlatesAccessDetails;

    /**
     * This field and the next four LinearLayout fields use ids spelled exactly like their names.
     * bind requires all five, in the order declared here.
     */
    @NonNull
    public final LinearLayout linearLayoutDomicilioGuestAccessDetails;

    @NonNull
    public final LinearLayout linearLayoutFechaVisitaGuestAccessDetails;

    @NonNull
    public final LinearLayout linearLayoutNombreResidenteGuestAccessDetails;

    @NonNull
    public final LinearLayout linearLayoutNombreVisitanteGuestAccessDetails;

    @NonNull
    public final LinearLayout linearLayoutVigenciaGuestAccessDetails;

    /**
     * Only the RecyclerView itself is bound here. No adapter or layout manager is set in this
     * class, so any list content must be supplied by the caller after bind returns.
     */
    @NonNull
    public final RecyclerView rvGuestAccess;

    /**
     * This field and the eight TextInputEditText fields after it share one type. Their constructor
     * arguments can therefore be swapped without a compile error, and that would silently wire a
     * field to the wrong input.
     */
    @NonNull
    public final TextInputEditText textInputEditTextMarbete;

    @NonNull
    public final TextInputEditText textInputEditTextMarbeteGAD;

    @NonNull
    public final TextInputEditText textInputEditTextPedestrian;

    @NonNull
    public final TextInputEditText textInputEditTextPlacas;

    @NonNull
    public final TextInputEditText textInputEditTextPlacasGAD;

    @NonNull
    public final TextInputEditText textInputEditTextVehicleColor;

    @NonNull
    public final TextInputEditText textInputEditTextVehicleModel;

    @NonNull
    public final TextInputEditText textInputEditTextVehiclePassengers;

    @NonNull
    public final TextInputEditText textInputEditTextVehicleProvider;

    /**
     * Bound to R.id.textInputLayout, and the next field to R.id.textInputLayout2. Which edit text
     * each layout wraps is set in the layout, not here.
     */
    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextInputLayout textInputLayout2;

    /**
     * This field and the next six TextInputLayout fields use ids spelled exactly like their names.
     * Like every field here, a missing one stops bind.
     */
    @NonNull
    public final TextInputLayout textInputLayoutMarbete;

    @NonNull
    public final TextInputLayout textInputLayoutPedestrian;

    @NonNull
    public final TextInputLayout textInputLayoutPlacas;

    @NonNull
    public final TextInputLayout textInputLayoutVehicleColor;

    @NonNull
    public final TextInputLayout textInputLayoutVehicleModel;

    @NonNull
    public final TextInputLayout textInputLayoutVehiclePassengers;

    @NonNull
    public final TextInputLayout textInputLayoutVehicleProvider;

    /**
     * Bound to R.id.textView13, and the next field to R.id.textView3. These ids carry no further
     * meaning in this class beyond the view they select.
     */
    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView3;

    /**
     * Bound to R.id.textView_debitMessageFrequent. This field and the next four TextView fields
     * come from ids with an underscore after textView_, which the field names drop.
     */
    @NonNull
    public final TextView textViewDebitMessageFrequent;

    @NonNull
    public final TextView textViewDebitMessageNormalVisit;

    @NonNull
    public final TextView textViewResidentAddress;

    @NonNull
    public final TextView textViewResidentName;

    @NonNull
    public final TextView textViewVisitName;

    /**
     * Bound to R.id.tvComprobanteAccessDetails, and the next field to
     * R.id.tvComprobantePlatesAccessDetails. Both are required like every other view.
     */
    @NonNull
    public final TextView tvComprobanteAccessDetails;

    @NonNull
    public final TextView tvComprobantePlatesAccessDetails;

    @NonNull
    public final TextView tvDomicilioGuestAccessDetails;

    /**
     * Each tv...GuestAccessDetails field has a companion ending in Entrada, bound to a separate
     * id. bind looks up both members of each pair, so removing either one from the layout makes
     * bind throw.
     */
    @NonNull
    public final TextView tvDomicilioGuestAccessDetailsEntrada;

    @NonNull
    public final TextView tvFechaVisitaGuestAccessDetails;

    @NonNull
    public final TextView tvFechaVisitaGuestAccessDetailsEntrada;

    @NonNull
    public final TextView tvIdentificacionAccessDetails;

    @NonNull
    public final TextView tvPlatesAccessDetails;

    @NonNull
    public final TextView tvResidenteGuestAccessDetails;

    @NonNull
    public final TextView tvResidenteGuestAccessDetailsEntrada;

    @NonNull
    public final TextView tvVigenciaGuestAccessDetails;

    @NonNull
    public final TextView tvVigenciaGuestAccessDetailsEntrada;

    @NonNull
    public final TextView tvVisitanteGuestAccessDetails;

    @NonNull
    public final TextView tvVisitanteGuestAccessDetailsEntrada;

    /**
     * Bound to R.id.verticalGuidelineFrecuentVisit, spelled the same way in the id and in the
     * field. It is the last lookup in bind, so the constructor runs only after this one succeeds.
     */
    @NonNull
    public final Guideline verticalGuidelineFrecuentVisit;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded. Parameters are
     * matched by position against the argument list in bind. Many neighbours share a type, such as
     * TextView, so reordering here without reordering there still compiles but assigns views to
     * the wrong fields.
     */
    private FragmentGuestAccessDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnGenerateInputFrequentVisit,
            @NonNull MaterialButton btnGenerateInputNormaltVisit,
            @NonNull MaterialButton btnGenerateOutputFrequentVisit,
            @NonNull MaterialButton btnGenerateOutputNormaltVisit, @NonNull CardView cardView3,
            @NonNull CardView cardView4, @NonNull CheckBox checkboxPedestrian,
            @NonNull ConstraintLayout constraintLayoutAddIdentificationGuestAccess,
            @NonNull ConstraintLayout constraintLayoutAddPlatesGuestAccess,
            @NonNull ConstraintLayout constraintLayoutFrequentVisits,
            @NonNull ConstraintLayout constraintLayoutNormalVisits,
            @NonNull ConstraintLayout constraintLayoutPedestrian,
            @NonNull ConstraintLayout containerGuestAccessDetails, @NonNull Guideline guideline2,
            @NonNull Guideline guideline3, @NonNull ImageView imageViewPedestrian,
            @NonNull ShapeableImageView imageViewVisitPhoto,
            @NonNull ImageView ivIdentificacionAccessDetails,
            @NonNull ImageView ivPlatesAccessDetails,
            @NonNull LinearLayout linearLayoutDomicilioGuestAccessDetails,
            @NonNull LinearLayout linearLayoutFechaVisitaGuestAccessDetails,
            @NonNull LinearLayout linearLayoutNombreResidenteGuestAccessDetails,
            @NonNull LinearLayout linearLayoutNombreVisitanteGuestAccessDetails,
            @NonNull LinearLayout linearLayoutVigenciaGuestAccessDetails,
            @NonNull RecyclerView rvGuestAccess,
            @NonNull TextInputEditText textInputEditTextMarbete,
            @NonNull TextInputEditText textInputEditTextMarbeteGAD,
            @NonNull TextInputEditText textInputEditTextPedestrian,
            @NonNull TextInputEditText textInputEditTextPlacas,
            @NonNull TextInputEditText textInputEditTextPlacasGAD,
            @NonNull TextInputEditText textInputEditTextVehicleColor,
            @NonNull TextInputEditText textInputEditTextVehicleModel,
            @NonNull TextInputEditText textInputEditTextVehiclePassengers,
            @NonNull TextInputEditText textInputEditTextVehicleProvider,
            @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
            @NonNull TextInputLayout textInputLayoutMarbete,
            @NonNull TextInputLayout textInputLayoutPedestrian,
            @NonNull TextInputLayout textInputLayoutPlacas,
            @NonNull TextInputLayout textInputLayoutVehicleColor,
            @NonNull TextInputLayout textInputLayoutVehicleModel,
            @NonNull TextInputLayout textInputLayoutVehiclePassengers,
            @NonNull TextInputLayout textInputLayoutVehicleProvider, @NonNull TextView textView13,
            @NonNull TextView textView3, @NonNull TextView textViewDebitMessageFrequent,
            @NonNull TextView textViewDebitMessageNormalVisit,
            @NonNull TextView textViewResidentAddress, @NonNull TextView textViewResidentName,
            @NonNull TextView textViewVisitName, @NonNull TextView tvComprobanteAccessDetails,
            @NonNull TextView tvComprobantePlatesAccessDetails,
            @NonNull TextView tvDomicilioGuestAccessDetails,
            @NonNull TextView tvDomicilioGuestAccessDetailsEntrada,
            @NonNull TextView tvFechaVisitaGuestAccessDetails,
            @NonNull TextView tvFechaVisitaGuestAccessDetailsEntrada,
            @NonNull TextView tvIdentificacionAccessDetails,
            @NonNull TextView tvPlatesAccessDetails,
            @NonNull TextView tvResidenteGuestAccessDetails,
            @NonNull TextView tvResidenteGuestAccessDetailsEntrada,
            @NonNull TextView tvVigenciaGuestAccessDetails,
            @NonNull TextView tvVigenciaGuestAccessDetailsEntrada,
            @NonNull TextView tvVisitanteGuestAccessDetails,
            @NonNull TextView tvVisitanteGuestAccessDetailsEntrada,
            @NonNull Guideline verticalGuidelineFrecuentVisit) {
        // These are plain reference stores with no copying or checks. bind passes the same object
        // for rootView and containerGuestAccessDetails, and non-null values are ensured by bind
        // rather than checked here.
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnGenerateInputFrequentVisit = btnGenerateInputFrequentVisit;
        this.btnGenerateInputNormaltVisit = btnGenerateInputNormaltVisit;
        this.btnGenerateOutputFrequentVisit = btnGenerateOutputFrequentVisit;
        this.btnGenerateOutputNormaltVisit = btnGenerateOutputNormaltVisit;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.checkboxPedestrian = checkboxPedestrian;
        this.constraintLayoutAddIdentificationGuestAccess = constraintLayoutAddIdentificationGuestAccess;
        this.constraintLayoutAddPlatesGuestAccess = constraintLayoutAddPlatesGuestAccess;
        this.constraintLayoutFrequentVisits = constraintLayoutFrequentVisits;
        this.constraintLayoutNormalVisits = constraintLayoutNormalVisits;
        this.constraintLayoutPedestrian = constraintLayoutPedestrian;
        this.containerGuestAccessDetails = containerGuestAccessDetails;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.imageViewPedestrian = imageViewPedestrian;
        this.imageViewVisitPhoto = imageViewVisitPhoto;
        this.ivIdentificacionAccessDetails = ivIdentificacionAccessDetails;
        this.ivPlatesAccessDetails = ivPlatesAccessDetails;
        this.linearLayoutDomicilioGuestAccessDetails = linearLayoutDomicilioGuestAccessDetails;
        this.linearLayoutFechaVisitaGuestAccessDetails = linearLayoutFechaVisitaGuestAccessDetails;
        this.linearLayoutNombreResidenteGuestAccessDetails = linearLayoutNombreResidenteGuestAccessDetails;
        this.linearLayoutNombreVisitanteGuestAccessDetails = linearLayoutNombreVisitanteGuestAccessDetails;
        this.linearLayoutVigenciaGuestAccessDetails = linearLayoutVigenciaGuestAccessDetails;
        this.rvGuestAccess = rvGuestAccess;
        this.textInputEditTextMarbete = textInputEditTextMarbete;
        this.textInputEditTextMarbeteGAD = textInputEditTextMarbeteGAD;
        this.textInputEditTextPedestrian = textInputEditTextPedestrian;
        this.textInputEditTextPlacas = textInputEditTextPlacas;
        this.textInputEditTextPlacasGAD = textInputEditTextPlacasGAD;
        this.textInputEditTextVehicleColor = textInputEditTextVehicleColor;
        this.textInputEditTextVehicleModel = textInputEditTextVehicleModel;
        this.textInputEditTextVehiclePassengers = textInputEditTextVehiclePassengers;
        this.textInputEditTextVehicleProvider = textInputEditTextVehicleProvider;
        this.textInputLayout = textInputLayout;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayoutMarbete = textInputLayoutMarbete;
        this.textInputLayoutPedestrian = textInputLayoutPedestrian;
        this.textInputLayoutPlacas = textInputLayoutPlacas;
        this.textInputLayoutVehicleColor = textInputLayoutVehicleColor;
        this.textInputLayoutVehicleModel = textInputLayoutVehicleModel;
        this.textInputLayoutVehiclePassengers = textInputLayoutVehiclePassengers;
        this.textInputLayoutVehicleProvider = textInputLayoutVehicleProvider;
        this.textView13 = textView13;
        this.textView3 = textView3;
        this.textViewDebitMessageFrequent = textViewDebitMessageFrequent;
        this.textViewDebitMessageNormalVisit = textViewDebitMessageNormalVisit;
        this.textViewResidentAddress = textViewResidentAddress;
        this.textViewResidentName = textViewResidentName;
        this.textViewVisitName = textViewVisitName;
        this.tvComprobanteAccessDetails = tvComprobanteAccessDetails;
        this.tvComprobantePlatesAccessDetails = tvComprobantePlatesAccessDetails;
        this.tvDomicilioGuestAccessDetails = tvDomicilioGuestAccessDetails;
        this.tvDomicilioGuestAccessDetailsEntrada = tvDomicilioGuestAccessDetailsEntrada;
        this.tvFechaVisitaGuestAccessDetails = tvFechaVisitaGuestAccessDetails;
        this.tvFechaVisitaGuestAccessDetailsEntrada = tvFechaVisitaGuestAccessDetailsEntrada;
        this.tvIdentificacionAccessDetails = tvIdentificacionAccessDetails;
        this.tvPlatesAccessDetails = tvPlatesAccessDetails;
        this.tvResidenteGuestAccessDetails = tvResidenteGuestAccessDetails;
        this.tvResidenteGuestAccessDetailsEntrada = tvResidenteGuestAccessDetailsEntrada;
        this.tvVigenciaGuestAccessDetails = tvVigenciaGuestAccessDetails;
        this.tvVigenciaGuestAccessDetailsEntrada = tvVigenciaGuestAccessDetailsEntrada;
        this.tvVisitanteGuestAccessDetails = tvVisitanteGuestAccessDetails;
        this.tvVisitanteGuestAccessDetailsEntrada = tvVisitanteGuestAccessDetailsEntrada;
        this.verticalGuidelineFrecuentVisit = verticalGuidelineFrecuentVisit;
    }

    /**
     * Returns the object stored at construction; it is never null and never changes. It is the
     * same instance as containerGuestAccessDetails, so either may be used when the root is needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is created with no parent. The inflater then has
     * no parent from which to build layout params for the root, and the caller must add the root
     * to a container itself if needed.
     */
    @NonNull
    public static FragmentGuestAccessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and then, only when attachToParent is true, adds the root to parent
     * itself. Passing a non-null parent still lets the inflater build the root's layout params
     * from it even when attachToParent is false.
     */
    @NonNull
    public static FragmentGuestAccessDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching on its own, so attachment is decided
        // only by the branch below. The return value is then always the layout's root and never
        // the parent.
        View root = inflater.inflate(R.layout.fragment_guest_access_details, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws NullPointerException
        // before any binding happens. For example, inflate(inflater, null, true) fails here, while
        // inflate(inflater, null, false) behaves like the one-argument overload.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching. If a required view is missing, bind throws but the root
        // has already been added to parent, and it stays there unless the caller removes it.
        return bind(root);
    }

    /**
     * Works on any view whose tree contains every required id, not only one returned by inflate.
     * The lookups search the children of rootView and their descendants, not rootView itself. So a
     * rootView that is not a ViewGroup finds nothing and fails at the first id, R.id.btn_cancel.
     */
    @NonNull
    public static FragmentGuestAccessDetailsBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // A normal exit from this labeled block is impossible, because it ends in a return.
        // Control can leave it early only through break missingId, and that path always leads to
        // the throw at its end.
        missingId: {
            id = R.id.btn_cancel;
            // ViewBindings.findChildViewById returns the first match found while walking the
            // root's children in order, searching each child's subtree. If the layout repeats an
            // id, the earlier child wins. The result is assigned to a typed local, so a view of
            // the wrong class throws ClassCastException here rather than the missing-view
            // NullPointerException.
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // Worked case: if btn_cancel exists but this id is absent, id now equals
            // R.id.btn_generateInputFrequentVisit when the break runs. The exception then names
            // that id, and later lookups are never attempted.
            id = R.id.btn_generateInputFrequentVisit;
            MaterialButton btnGenerateInputFrequentVisit = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateInputFrequentVisit == null) {
                break missingId;
            }

            id = R.id.btn_generateInputNormaltVisit;
            MaterialButton btnGenerateInputNormaltVisit = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateInputNormaltVisit == null) {
                break missingId;
            }

            id = R.id.btn_generateOutputFrequentVisit;
            MaterialButton btnGenerateOutputFrequentVisit = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateOutputFrequentVisit == null) {
                break missingId;
            }

            id = R.id.btn_generateOutputNormaltVisit;
            MaterialButton btnGenerateOutputNormaltVisit = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateOutputNormaltVisit == null) {
                break missingId;
            }

            id = R.id.cardView3;
            CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }

            id = R.id.cardView4;
            CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
            if (cardView4 == null) {
                break missingId;
            }

            id = R.id.checkboxPedestrian;
            CheckBox checkboxPedestrian = ViewBindings.findChildViewById(rootView, id);
            if (checkboxPedestrian == null) {
                break missingId;
            }

            id = R.id.constraintLayoutAddIdentificationGuestAccess;
            ConstraintLayout constraintLayoutAddIdentificationGuestAccess = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutAddIdentificationGuestAccess == null) {
                break missingId;
            }

            id = R.id.constraintLayoutAddPlatesGuestAccess;
            ConstraintLayout constraintLayoutAddPlatesGuestAccess = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutAddPlatesGuestAccess == null) {
                break missingId;
            }

            id = R.id.constraintLayout_frequentVisits;
            ConstraintLayout constraintLayoutFrequentVisits = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutFrequentVisits == null) {
                break missingId;
            }

            id = R.id.constraintLayout_normalVisits;
            ConstraintLayout constraintLayoutNormalVisits = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutNormalVisits == null) {
                break missingId;
            }

            id = R.id.constraintLayoutPedestrian;
            ConstraintLayout constraintLayoutPedestrian = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutPedestrian == null) {
                break missingId;
            }

            // The cast is not checked in advance. If the root is not a ConstraintLayout,
            // ClassCastException is thrown here, but only after all twelve lookups above have
            // succeeded; an earlier missing view produces the NullPointerException first.
            ConstraintLayout containerGuestAccessDetails = (ConstraintLayout) rootView;

            // Guidelines are ordinary children for lookup purposes, so they follow the same
            // find-then-break pattern as visible views.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.imageViewPedestrian;
            ImageView imageViewPedestrian = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPedestrian == null) {
                break missingId;
            }

            id = R.id.imageView_visitPhoto;
            // The local is typed ShapeableImageView, so a plain ImageView in the layout under this
            // id fails the implicit cast on assignment.
            ShapeableImageView imageViewVisitPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageViewVisitPhoto == null) {
                break missingId;
            }

            id = R.id.ivIdentificacionAccessDetails;
            ImageView ivIdentificacionAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivIdentificacionAccessDetails == null) {
                break missingId;
            }

            id = R.id.ivPlatesAccessDetails;
            ImageView ivPlatesAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivPlatesAccessDetails == null) {
                break missingId;
            }

            id = R.id.linearLayoutDomicilioGuestAccessDetails;
            LinearLayout linearLayoutDomicilioGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutDomicilioGuestAccessDetails == null) {
                break missingId;
            }

            id = R.id.linearLayoutFechaVisitaGuestAccessDetails;
            LinearLayout linearLayoutFechaVisitaGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFechaVisitaGuestAccessDetails == null) {
                break missingId;
            }

            id = R.id.linearLayoutNombreResidenteGuestAccessDetails;
            LinearLayout linearLayoutNombreResidenteGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutNombreResidenteGuestAccessDetails == null) {
                break missingId;
            }

            id = R.id.linearLayoutNombreVisitanteGuestAccessDetails;
            LinearLayout linearLayoutNombreVisitanteGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutNombreVisitanteGuestAccessDetails == null) {
                break missingId;
            }

            id = R.id.linearLayoutVigenciaGuestAccessDetails;
            LinearLayout linearLayoutVigenciaGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutVigenciaGuestAccessDetails == null) {
                break missingId;
            }

            id = R.id.rvGuestAccess;
            // Typed RecyclerView from androidx. A layout using any other list class for this id
            // fails the cast instead of the null check.
            RecyclerView rvGuestAccess = ViewBindings.findChildViewById(rootView, id);
            if (rvGuestAccess == null) {
                break missingId;
            }

            id = R.id.textInputEditTextMarbete;
            TextInputEditText textInputEditTextMarbete = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextMarbete == null) {
                break missingId;
            }

            id = R.id.textInputEditTextMarbeteGAD;
            TextInputEditText textInputEditTextMarbeteGAD = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextMarbeteGAD == null) {
                break missingId;
            }

            id = R.id.textInputEditTextPedestrian;
            TextInputEditText textInputEditTextPedestrian = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextPedestrian == null) {
                break missingId;
            }

            id = R.id.textInputEditTextPlacas;
            TextInputEditText textInputEditTextPlacas = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextPlacas == null) {
                break missingId;
            }

            id = R.id.textInputEditTextPlacasGAD;
            TextInputEditText textInputEditTextPlacasGAD = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextPlacasGAD == null) {
                break missingId;
            }

            id = R.id.textInputEditTextVehicleColor;
            TextInputEditText textInputEditTextVehicleColor = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextVehicleColor == null) {
                break missingId;
            }

            id = R.id.textInputEditTextVehicleModel;
            TextInputEditText textInputEditTextVehicleModel = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextVehicleModel == null) {
                break missingId;
            }

            id = R.id.textInputEditTextVehiclePassengers;
            TextInputEditText textInputEditTextVehiclePassengers = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextVehiclePassengers == null) {
                break missingId;
            }

            id = R.id.textInputEditTextVehicleProvider;
            TextInputEditText textInputEditTextVehicleProvider = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextVehicleProvider == null) {
                break missingId;
            }

            // Like TextInputEditText, TextInputLayout comes from the Material components library,
            // and the layout must use that class or a subclass for each of these ids.
            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayout2;
            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout2 == null) {
                break missingId;
            }

            id = R.id.textInputLayoutMarbete;
            TextInputLayout textInputLayoutMarbete = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutMarbete == null) {
                break missingId;
            }

            id = R.id.textInputLayoutPedestrian;
            TextInputLayout textInputLayoutPedestrian = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPedestrian == null) {
                break missingId;
            }

            id = R.id.textInputLayoutPlacas;
            TextInputLayout textInputLayoutPlacas = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPlacas == null) {
                break missingId;
            }

            id = R.id.textInputLayoutVehicleColor;
            TextInputLayout textInputLayoutVehicleColor = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutVehicleColor == null) {
                break missingId;
            }

            id = R.id.textInputLayoutVehicleModel;
            TextInputLayout textInputLayoutVehicleModel = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutVehicleModel == null) {
                break missingId;
            }

            id = R.id.textInputLayoutVehiclePassengers;
            TextInputLayout textInputLayoutVehiclePassengers = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutVehiclePassengers == null) {
                break missingId;
            }

            id = R.id.textInputLayoutVehicleProvider;
            TextInputLayout textInputLayoutVehicleProvider = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutVehicleProvider == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // From here the ids contain underscores that the locals and fields drop. The R.id
            // constant on this side is what must match the layout.
            id = R.id.textView_debitMessageFrequent;
            TextView textViewDebitMessageFrequent = ViewBindings.findChildViewById(rootView, id);
            if (textViewDebitMessageFrequent == null) {
                break missingId;
            }

            id = R.id.textView_debitMessageNormalVisit;
            TextView textViewDebitMessageNormalVisit = ViewBindings.findChildViewById(rootView, id);
            if (textViewDebitMessageNormalVisit == null) {
                break missingId;
            }

            id = R.id.textView_residentAddress;
            TextView textViewResidentAddress = ViewBindings.findChildViewById(rootView, id);
            if (textViewResidentAddress == null) {
                break missingId;
            }

            id = R.id.textView_residentName;
            TextView textViewResidentName = ViewBindings.findChildViewById(rootView, id);
            if (textViewResidentName == null) {
                break missingId;
            }

            id = R.id.textView_visitName;
            TextView textViewVisitName = ViewBindings.findChildViewById(rootView, id);
            if (textViewVisitName == null) {
                break missingId;
            }

            id = R.id.tvComprobanteAccessDetails;
            TextView tvComprobanteAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvComprobanteAccessDetails == null) {
                break missingId;
            }

            id = R.id.tvComprobantePlatesAccessDetails;
            TextView tvComprobantePlatesAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvComprobantePlatesAccessDetails == null) {
                break missingId;
            }

            id = R.id.tvDomicilioGuestAccessDetails;
            TextView tvDomicilioGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDomicilioGuestAccessDetails == null) {
                break missingId;
            }

            // Entrada companions are checked right after their partner, so when both members of a
            // pair are missing, the error names the first one.
            id = R.id.tvDomicilioGuestAccessDetailsEntrada;
            TextView tvDomicilioGuestAccessDetailsEntrada = ViewBindings.findChildViewById(rootView, id);
            if (tvDomicilioGuestAccessDetailsEntrada == null) {
                break missingId;
            }

            id = R.id.tvFechaVisitaGuestAccessDetails;
            TextView tvFechaVisitaGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvFechaVisitaGuestAccessDetails == null) {
                break missingId;
            }

            id = R.id.tvFechaVisitaGuestAccessDetailsEntrada;
            TextView tvFechaVisitaGuestAccessDetailsEntrada = ViewBindings.findChildViewById(rootView, id);
            if (tvFechaVisitaGuestAccessDetailsEntrada == null) {
                break missingId;
            }

            id = R.id.tvIdentificacionAccessDetails;
            TextView tvIdentificacionAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentificacionAccessDetails == null) {
                break missingId;
            }

            id = R.id.tvPlatesAccessDetails;
            TextView tvPlatesAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatesAccessDetails == null) {
                break missingId;
            }

            id = R.id.tvResidenteGuestAccessDetails;
            TextView tvResidenteGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvResidenteGuestAccessDetails == null) {
                break missingId;
            }

            id = R.id.tvResidenteGuestAccessDetailsEntrada;
            TextView tvResidenteGuestAccessDetailsEntrada = ViewBindings.findChildViewById(rootView, id);
            if (tvResidenteGuestAccessDetailsEntrada == null) {
                break missingId;
            }

            id = R.id.tvVigenciaGuestAccessDetails;
            TextView tvVigenciaGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvVigenciaGuestAccessDetails == null) {
                break missingId;
            }

            id = R.id.tvVigenciaGuestAccessDetailsEntrada;
            TextView tvVigenciaGuestAccessDetailsEntrada = ViewBindings.findChildViewById(rootView, id);
            if (tvVigenciaGuestAccessDetailsEntrada == null) {
                break missingId;
            }

            id = R.id.tvVisitanteGuestAccessDetails;
            TextView tvVisitanteGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitanteGuestAccessDetails == null) {
                break missingId;
            }

            id = R.id.tvVisitanteGuestAccessDetailsEntrada;
            TextView tvVisitanteGuestAccessDetailsEntrada = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitanteGuestAccessDetailsEntrada == null) {
                break missingId;
            }

            // The last required id. Reaching the return below means every lookup returned a
            // non-null view of the declared type.
            id = R.id.verticalGuidelineFrecuentVisit;
            Guideline verticalGuidelineFrecuentVisit = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuidelineFrecuentVisit == null) {
                break missingId;
            }

            // Casts rootView again, which the earlier cast has already proven succeeds. Argument
            // order must mirror the constructor's parameter list exactly; same-typed neighbours
            // swapped here would compile and misassign fields.
            return new FragmentGuestAccessDetailsBinding((ConstraintLayout) rootView, btnCancel,
                    btnGenerateInputFrequentVisit, btnGenerateInputNormaltVisit,
                    btnGenerateOutputFrequentVisit, btnGenerateOutputNormaltVisit, cardView3,
                    cardView4, checkboxPedestrian, constraintLayoutAddIdentificationGuestAccess,
                    constraintLayoutAddPlatesGuestAccess, constraintLayoutFrequentVisits,
                    constraintLayoutNormalVisits, constraintLayoutPedestrian,
                    containerGuestAccessDetails, guideline2, guideline3, imageViewPedestrian,
                    imageViewVisitPhoto, ivIdentificacionAccessDetails, ivPlatesAccessDetails,
                    linearLayoutDomicilioGuestAccessDetails,
                    linearLayoutFechaVisitaGuestAccessDetails,
                    linearLayoutNombreResidenteGuestAccessDetails,
                    linearLayoutNombreVisitanteGuestAccessDetails,
                    linearLayoutVigenciaGuestAccessDetails, rvGuestAccess,
                    textInputEditTextMarbete, textInputEditTextMarbeteGAD,
                    textInputEditTextPedestrian, textInputEditTextPlacas,
                    textInputEditTextPlacasGAD, textInputEditTextVehicleColor,
                    textInputEditTextVehicleModel, textInputEditTextVehiclePassengers,
                    textInputEditTextVehicleProvider, textInputLayout, textInputLayout2,
                    textInputLayoutMarbete, textInputLayoutPedestrian, textInputLayoutPlacas,
                    textInputLayoutVehicleColor, textInputLayoutVehicleModel,
                    textInputLayoutVehiclePassengers, textInputLayoutVehicleProvider, textView13,
                    textView3, textViewDebitMessageFrequent, textViewDebitMessageNormalVisit,
                    textViewResidentAddress, textViewResidentName, textViewVisitName,
                    tvComprobanteAccessDetails, tvComprobantePlatesAccessDetails,
                    tvDomicilioGuestAccessDetails, tvDomicilioGuestAccessDetailsEntrada,
                    tvFechaVisitaGuestAccessDetails, tvFechaVisitaGuestAccessDetailsEntrada,
                    tvIdentificacionAccessDetails, tvPlatesAccessDetails,
                    tvResidenteGuestAccessDetails, tvResidenteGuestAccessDetailsEntrada,
                    tvVigenciaGuestAccessDetails, tvVigenciaGuestAccessDetailsEntrada,
                    tvVisitanteGuestAccessDetails, tvVisitanteGuestAccessDetailsEntrada,
                    verticalGuidelineFrecuentVisit);
        }
        // id still holds the value set just before the lookup that failed. getResourceName gives
        // the full package:type/entry form, for example "com.cydavia.syger_mobile:id/btn_cancel"
        // when the cancel button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a checked exception, so callers are not
        // forced to handle it. Only the first missing id is reported, so a layout lacking several
        // views needs one run per fix to reveal the rest.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
