/*
 * Wraps a layout whose root is a FragmentContainerView and has no children to resolve. bind checks
 * the root for null, casts it and stores it in both fields.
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

public final class FragmentPaymentsContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerPayments;

  private FragmentPaymentsContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerPayments) {
    this.rootView = rootView;
    this.fragmentContainerPayments = fragmentContainerPayments;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payments_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsContainerBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView when the root is null. No
    // other lookup here can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point to the same FragmentContainerView, and the cast throws ClassCastException
    // if the root is another type.
    FragmentContainerView fragmentContainerPayments = (FragmentContainerView) rootView;

    return new FragmentPaymentsContainerBinding((FragmentContainerView) rootView,
        fragmentContainerPayments);
  }
}
