/*
 * Gives typed access to the payments attribute row. That means its ConstraintLayout root, also
 * exposed as constraintPaymentsDetailStatus, and the single text view inside it. bind needs only
 * one lookup, so it throws as soon as that child is absent instead of using a labelled block.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPaymentsDetailStatus;

  @NonNull
  public final MaterialTextView textView;

  private FragmentPaymentsAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPaymentsDetailStatus, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.constraintPaymentsDetailStatus = constraintPaymentsDetailStatus;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payments_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsAttributeBinding bind(@NonNull View rootView) {
    // The root itself is the status layout, so it is cast rather than searched for. A root of
    // another type throws ClassCastException.
    ConstraintLayout constraintPaymentsDetailStatus = (ConstraintLayout) rootView;

    int id = R.id.textView;
    MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
    // When the text view is missing, its resource name becomes part of the exception message.
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the first argument and constraintPaymentsDetailStatus refer to the same root view.
    return new FragmentPaymentsAttributeBinding((ConstraintLayout) rootView,
        constraintPaymentsDetailStatus, textView);
  }
}
