/*
 * Finds the bottom navigation view and the navigation host container inside the bottom menu layout
 * and holds them together with the ConstraintLayout root. Both inflate overloads build the view
 * tree and pass it to bind, which throws as soon as either view is absent.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalbenia.smartapprove.R;

/**
 * Both child views are looked up once in bind and kept as final fields.
 */
public final class FragmentBottomMenuScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomMenuScreenMenuView;

    @NonNull
    public final FragmentContainerView bottomMenuScreenNavHostFragmentContainer;

    private FragmentBottomMenuScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomMenuScreenMenuView,
            @NonNull FragmentContainerView bottomMenuScreenNavHostFragmentContainer) {
        this.rootView = rootView;
        this.bottomMenuScreenMenuView = bottomMenuScreenMenuView;
        this.bottomMenuScreenNavHostFragmentContainer = bottomMenuScreenNavHostFragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomMenuScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomMenuScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; when attachToParent is true the root is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_bottom_menu_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomMenuScreenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bottomMenuScreen_menuView;
            BottomNavigationView bottomMenuScreenMenuView = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuScreenMenuView == null) {
                break missingId;
            }

            id = R.id.bottomMenuScreen_navHostFragmentContainer;
            FragmentContainerView bottomMenuScreenNavHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuScreenNavHostFragmentContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with a different root type fails
            // here with ClassCastException.
            return new FragmentBottomMenuScreenBinding((ConstraintLayout) rootView, bottomMenuScreenMenuView,
                    bottomMenuScreenNavHostFragmentContainer);
        }
        // The missing id's resource name goes into the NullPointerException message, so it says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
