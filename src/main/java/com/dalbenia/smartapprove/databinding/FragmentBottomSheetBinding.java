/*
 * Wraps the bottom sheet layout, whose CoordinatorLayout root is exposed both as the root and as
 * coordinatorLayout, together with the FrameLayout found inside it. bind throws when that frame is
 * missing, and both inflate overloads end in bind.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class FragmentBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout parentLayout;

    private FragmentBottomSheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout parentLayout) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand afterwards, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
        // The root view is itself the coordinator layout.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        int id;
missingId: {
            id = R.id.parentLayout;
            // parentLayout is the only child looked up; if it is missing, the break leaves its id
            // in id.
            FrameLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            // Both root arguments are the same object, cast twice.
            return new FragmentBottomSheetBinding((CoordinatorLayout) rootView, coordinatorLayout, parentLayout);
        }
        // The id's resource name is placed in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
