/*
 * Binds the frequent visits list layout, whose root is a ConstraintLayout. It exposes the
 * new-visit button, the RecyclerView for the list, and the empty-list layout with its image.
 * inflate builds the tree and passes it to bind, which finds the four children by ID in order.
 * bind builds the binding only when all four exist, and otherwise throws a NullPointerException
 * naming the first missing ID.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavia.syger_mobile.R;

public final class FragmentFrequentVisitsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonNewFrequentVisit;

    @NonNull
    public final ImageView ivSurveyEmptyList;

    @NonNull
    public final LinearLayout layoutFrequentVisitsEmptyList;

    @NonNull
    public final RecyclerView recyclerViewFrequentVisits;

    private FragmentFrequentVisitsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonNewFrequentVisit, @NonNull ImageView ivSurveyEmptyList,
            @NonNull LinearLayout layoutFrequentVisitsEmptyList,
            @NonNull RecyclerView recyclerViewFrequentVisits) {
        this.rootView = rootView;
        this.buttonNewFrequentVisit = buttonNewFrequentVisit;
        this.ivSurveyEmptyList = ivSurveyEmptyList;
        this.layoutFrequentVisitsEmptyList = layoutFrequentVisitsEmptyList;
        this.recyclerViewFrequentVisits = recyclerViewFrequentVisits;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFrequentVisitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent only so the root gets that container's layout parameters, then attaches by
     * hand afterwards. A true attachToParent needs a non-null parent.
     */
    @NonNull
    public static FragmentFrequentVisitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_frequent_visits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in this order: button, image, empty-list layout, list. If both the image and the
     * list were absent, id stops at R.id.ivSurveyEmptyList and only that name appears in the
     * error.
     */
    @NonNull
    public static FragmentFrequentVisitsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_newFrequentVisit;
            MaterialButton buttonNewFrequentVisit = ViewBindings.findChildViewById(rootView, id);
            if (buttonNewFrequentVisit == null) {
                break missingId;
            }

            id = R.id.ivSurveyEmptyList;
            ImageView ivSurveyEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (ivSurveyEmptyList == null) {
                break missingId;
            }

            id = R.id.layoutFrequentVisitsEmptyList;
            LinearLayout layoutFrequentVisitsEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrequentVisitsEmptyList == null) {
                break missingId;
            }

            id = R.id.recyclerView_frequentVisits;
            RecyclerView recyclerViewFrequentVisits = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFrequentVisits == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root. Any other root type fails with
            // ClassCastException even when all four children were found.
            return new FragmentFrequentVisitsBinding((ConstraintLayout) rootView,
                    buttonNewFrequentVisit, ivSurveyEmptyList, layoutFrequentVisitsEmptyList,
                    recyclerViewFrequentVisits);
        }
        // Reached only by a break, with id still holding the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
