/*
 * Binds the fragment_payments_status layout, whose root ConstraintLayout also serves as
 * constraintPaymentsDetailStatus and holds the status dot image and a text view found by id. Both
 * inflate overloads inflate the layout and pass its root to bind, which returns a complete binding
 * or throws when a required child is missing.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPaymentsDetailStatus;

  @NonNull
  public final AppCompatImageView imgPaymentsDetailStatusDot;

  @NonNull
  public final MaterialTextView textView;

  private FragmentPaymentsStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPaymentsDetailStatus,
      @NonNull AppCompatImageView imgPaymentsDetailStatusDot, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.constraintPaymentsDetailStatus = constraintPaymentsDetailStatus;
    this.imgPaymentsDetailStatusDot = imgPaymentsDetailStatusDot;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards, so the root joins the
    // parent only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_payments_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves the id of the
    // first missing view for the error message.
    missingId: {
      // The root itself is the status container; a root of any other type fails this cast.
      ConstraintLayout constraintPaymentsDetailStatus = (ConstraintLayout) rootView;

      id = R.id.imgPaymentsDetailStatusDot;
      AppCompatImageView imgPaymentsDetailStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentsDetailStatusDot == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentPaymentsStatusBinding((ConstraintLayout) rootView,
          constraintPaymentsDetailStatus, imgPaymentsDetailStatusDot, textView);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
