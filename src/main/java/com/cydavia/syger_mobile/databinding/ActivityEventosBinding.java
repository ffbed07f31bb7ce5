/*
 * Binds the views of the activity_eventos layout to final fields: a toolbar, a recycler view, a
 * button, an image view and a linear layout. Both inflate methods end in bind, which looks up the
 * five children by ID in order. bind either builds the holder or throws naming the first absent
 * view, and getRoot returns the ConstraintLayout root that bind received.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

@SuppressWarnings("UnusedDeclaration")
public final class ActivityEventosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnnuevoEventos;

    @NonNull
    public final ImageView ivSurveyEmptyList;

    @NonNull
    public final LinearLayout layoutFrequentEventsEmptyList;

    @NonNull
    public final RecyclerView recyclerViewEvents;

    @NonNull
    public final Toolbar toolbarEvents;

    private ActivityEventosBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnnuevoEventos, @NonNull ImageView ivSurveyEmptyList,
            @NonNull LinearLayout layoutFrequentEventsEmptyList,
            @NonNull RecyclerView recyclerViewEvents, @NonNull Toolbar toolbarEvents) {
        this.rootView = rootView;
        this.btnnuevoEventos = btnnuevoEventos;
        this.ivSurveyEmptyList = ivSurveyEmptyList;
        this.layoutFrequentEventsEmptyList = layoutFrequentEventsEmptyList;
        this.recyclerViewEvents = recyclerViewEvents;
        this.toolbarEvents = toolbarEvents;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventosBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the returned root is
        // not yet in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself; a supplied parent only
        // contributes layout parameters until addView attaches the root below.
        View root = inflater.inflate(R.layout.activity_eventos, parent, false);
        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventosBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out to the throw below with id still set to the failed lookup, and
        // the remaining lookups are skipped.
        missingId: {
            id = R.id.btnnuevoEventos;
            Button btnnuevoEventos = ViewBindings.findChildViewById(rootView, id);
            if (btnnuevoEventos == null) {
                break missingId;
            }

            id = R.id.ivSurveyEmptyList;
            ImageView ivSurveyEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (ivSurveyEmptyList == null) {
                break missingId;
            }

            id = R.id.layoutFrequentEventsEmptyList;
            LinearLayout layoutFrequentEventsEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrequentEventsEmptyList == null) {
                break missingId;
            }

            id = R.id.recyclerViewEvents;
            RecyclerView recyclerViewEvents = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewEvents == null) {
                break missingId;
            }

            id = R.id.toolbarEvents;
            Toolbar toolbarEvents = ViewBindings.findChildViewById(rootView, id);
            if (toolbarEvents == null) {
                break missingId;
            }

            // The cast means a layout whose root is not a ConstraintLayout fails here with
            // ClassCastException.
            return new ActivityEventosBinding((ConstraintLayout) rootView, btnnuevoEventos,
                    ivSurveyEmptyList, layoutFrequentEventsEmptyList, recyclerViewEvents,
                    toolbarEvents);
        }
        // getResourceName returns package:type/entry, so if only the recycler view is absent the
        // message is "Missing required view with ID:
        // com.cydavia.syger_mobile:id/recyclerViewEvents".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
