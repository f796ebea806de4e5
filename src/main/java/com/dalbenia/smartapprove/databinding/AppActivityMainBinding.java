/*
 * Gives typed access to the views of the main activity layout. Either inflate overload builds the
 * view tree and passes it to bind. bind finds the fragment container and the included progress
 * layout by id, wraps the progress layout in its own LayoutProgressBinding, and keeps the root as
 * a ConstraintLayout for getRoot.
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

import com.dalbenia.smartapprove.R;

public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView appContents;

  @NonNull
  public final LayoutProgressBinding progressLayout;

  private AppActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView appContents, @NonNull LayoutProgressBinding progressLayout) {
    this.rootView = rootView;
    this.appContents = appContents;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the inflated
    // layout rather than the parent. A null parent with attachToParent true throws
    // NullPointerException on the next call.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.appContents;
      FragmentContainerView appContents = ViewBindings.findChildViewById(rootView, id);
      if (appContents == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new AppActivityMainBinding((ConstraintLayout) rootView, appContents,
          binding_progressLayout);
    }
    // id still holds the lookup that failed, and it is turned into its resource name for the
    // message. For example, it is R.id.progressLayout when appContents was found but the progress
    // layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
