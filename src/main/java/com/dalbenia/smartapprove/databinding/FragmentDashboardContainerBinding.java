/*
 * Wraps the fragment_dashboard_container layout, whose root is itself the fragment container,
 * giving typed access to it through inflate or bind.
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

public final class FragmentDashboardContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerDashboard;

  private FragmentDashboardContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerDashboard) {
    this.rootView = rootView;
    this.fragmentContainerDashboard = fragmentContainerDashboard;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardContainerBinding bind(@NonNull View rootView) {
    // No child lookup happens, so a null root is reported here rather than surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold the same view; the cast throws ClassCastException if the root is some other
    // view type.
    FragmentContainerView fragmentContainerDashboard = (FragmentContainerView) rootView;

    return new FragmentDashboardContainerBinding((FragmentContainerView) rootView,
        fragmentContainerDashboard);
  }
}
