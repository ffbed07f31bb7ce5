/*
 * Binds the views of the activity_detalle_evento layout to typed fields, so callers can reach them
 * without repeated lookups. A caller uses one of the two inflate methods, which both end in bind,
 * or passes an already inflated root straight to bind. bind resolves ten child views by ID in a
 * fixed order and builds the holder from them. If any of them is absent, bind throws instead of
 * returning a partial object, and getRoot hands back the ConstraintLayout that contains the views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null for the life of the object.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityDetalleEventoBinding implements ViewBinding {
    /**
     * The layout's top-level view, exposed through getRoot; bind casts the root it receives to
     * ConstraintLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCompartirInvitacion;

    @NonNull
    public final ImageView imageViewFecEvento;

    @NonNull
    public final ImageView imageViewNomEvento;

    @NonNull
    public final RecyclerView recyclerViewDetalleEvento;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textViewDescripcion;

    @NonNull
    public final TextView textViewFecEvento;

    @NonNull
    public final TextView textViewNomEvento;

    @NonNull
    public final Toolbar toolbarDetalleEvents;

    private ActivityDetalleEventoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCompartirInvitacion, @NonNull ImageView imageViewFecEvento,
            @NonNull ImageView imageViewNomEvento, @NonNull RecyclerView recyclerViewDetalleEvento,
            @NonNull TextView textView10, @NonNull TextView textView12,
            @NonNull TextView textViewDescripcion, @NonNull TextView textViewFecEvento,
            @NonNull TextView textViewNomEvento, @NonNull Toolbar toolbarDetalleEvents) {
        this.rootView = rootView;
        this.btnCompartirInvitacion = btnCompartirInvitacion;
        this.imageViewFecEvento = imageViewFecEvento;
        this.imageViewNomEvento = imageViewNomEvento;
        this.recyclerViewDetalleEvento = recyclerViewDetalleEvento;
        this.textView10 = textView10;
        this.textView12 = textView12;
        this.textViewDescripcion = textViewDescripcion;
        this.textViewFecEvento = textViewFecEvento;
        this.textViewNomEvento = textViewNomEvento;
        this.toolbarDetalleEvents = toolbarDetalleEvents;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetalleEventoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned tree belongs to no hierarchy, and the
        // caller must place getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetalleEventoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root instead
        // of the parent. A non-null parent still supplies that root's layout parameters.
        View root = inflater.inflate(R.layout.activity_detalle_evento, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetalleEventoBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this block to the error path below, and only a full run
        // reaches the return inside it. Lookups run in the listed order, so if both
        // btnCompartirInvitacion and the toolbar are absent, only the button is reported.
        missingId: {
            id = R.id.btnCompartirInvitacion;
            Button btnCompartirInvitacion = ViewBindings.findChildViewById(rootView, id);
            if (btnCompartirInvitacion == null) {
                break missingId;
            }

            id = R.id.imageViewFecEvento;
            ImageView imageViewFecEvento = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFecEvento == null) {
                break missingId;
            }

            id = R.id.imageViewNomEvento;
            ImageView imageViewNomEvento = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNomEvento == null) {
                break missingId;
            }

            id = R.id.recyclerViewDetalleEvento;
            RecyclerView recyclerViewDetalleEvento = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDetalleEvento == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textViewDescripcion;
            TextView textViewDescripcion = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescripcion == null) {
                break missingId;
            }

            id = R.id.textViewFecEvento;
            TextView textViewFecEvento = ViewBindings.findChildViewById(rootView, id);
            if (textViewFecEvento == null) {
                break missingId;
            }

            id = R.id.textViewNomEvento;
            TextView textViewNomEvento = ViewBindings.findChildViewById(rootView, id);
            if (textViewNomEvento == null) {
                break missingId;
            }

            id = R.id.toolbarDetalleEvents;
            Toolbar toolbarDetalleEvents = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDetalleEvents == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view.
            return new ActivityDetalleEventoBinding((ConstraintLayout) rootView,
                    btnCompartirInvitacion, imageViewFecEvento, imageViewNomEvento,
                    recyclerViewDetalleEvento, textView10, textView12, textViewDescripcion,
                    textViewFecEvento, textViewNomEvento, toolbarDetalleEvents);
        }
        // For example, a missing toolbar gives "Missing required view with ID:
        // com.cydavia.syger_mobile:id/toolbarDetalleEvents".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
