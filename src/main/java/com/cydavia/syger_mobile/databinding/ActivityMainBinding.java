/*
 * Binds the views of the activity_main layout to final fields: a drawer layout, navigation view,
 * fragment container, progress bar, image view and toolbar. Both inflate methods end in bind,
 * which first takes the root itself as the constraint field. It then looks up the remaining six
 * views by ID in order. If any lookup fails, bind throws with the resource name of that view
 * rather than returning a partial holder.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.cydavia.syger_mobile.R;

@SuppressWarnings("UnusedDeclaration")
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The same instance as constraint, because bind passes the root for both fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final FragmentContainerView mainFragmentContainer;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final ProgressBar progressBarMain;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraint, @NonNull DrawerLayout drawerLayout,
            @NonNull ImageView imageView13, @NonNull FragmentContainerView mainFragmentContainer,
            @NonNull NavigationView navView, @NonNull ProgressBar progressBarMain,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.drawerLayout = drawerLayout;
        this.imageView13 = imageView13;
        this.mainFragmentContainer = mainFragmentContainer;
        this.navView = navView;
        this.progressBarMain = progressBarMain;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent and no attaching, the caller must place getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root rather than the parent, which bind
        // needs; a parent, if given, only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Valid only with a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // The block is left by break on the first null lookup, with id still naming that view for
        // the message below.
        missingId: {
            // The root itself is bound as constraint, so it needs no lookup and can never reach
            // the missing-view path; the cast throws ClassCastException if the root is another
            // type.
            ConstraintLayout constraint = (ConstraintLayout) rootView;

            // Resource IDs here use underscores, such as drawer_layout, while the fields use camel
            // case, so look up the underscore form in the layout.
            id = R.id.drawer_layout;
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.imageView13;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.main_fragment_container;
            FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainFragmentContainer == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.progress_bar_main;
            ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
            if (progressBarMain == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; rootView is cast again for the private
            // root field.
            return new ActivityMainBinding((ConstraintLayout) rootView, constraint, drawerLayout,
                    imageView13, mainFragmentContainer, navView, progressBarMain, toolbar);
        }
        // For example, a missing nav view gives "Missing required view with ID:
        // com.cydavia.syger_mobile:id/nav_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
