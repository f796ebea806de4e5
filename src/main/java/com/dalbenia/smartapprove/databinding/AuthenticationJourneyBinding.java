/*
 * Wraps a layout whose root is itself a FragmentContainerView, so binding needs no child lookups.
 * bind only checks the view for null and exposes that same view both as the root and as the nav
 * host container field.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dalbenia.smartapprove.R;

public final class AuthenticationJourneyBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView authJourneyNavHostFragmentContainer;

  private AuthenticationJourneyBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView authJourneyNavHostFragmentContainer) {
    this.rootView = rootView;
    this.authJourneyNavHostFragmentContainer = authJourneyNavHostFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that root is always the inflated view; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.authentication_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationJourneyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same view, and the casts throw ClassCastException if the view is of
    // another type.
    return new AuthenticationJourneyBinding((FragmentContainerView) rootView,
        (FragmentContainerView) rootView);
  }
}
