/*
 * Wraps an inflated comment input layout whose root is a ConstraintLayout. It exposes an edit text
 * and four text views (count, label, labelOptional and reason), plus the root as parentLayout.
 * inflate builds the view tree and passes it to bind, which finds each child by id in a fixed
 * order and stops at the first one it cannot find.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class LayoutComponentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView count;

  @NonNull
  public final AppCompatEditText edittext;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView labelOptional;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialTextView reason;

  private LayoutComponentCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView count, @NonNull AppCompatEditText edittext,
      @NonNull MaterialTextView label, @NonNull MaterialTextView labelOptional,
      @NonNull ConstraintLayout parentLayout, @NonNull MaterialTextView reason) {
    this.rootView = rootView;
    this.count = count;
    this.edittext = edittext;
    this.label = label;
    this.labelOptional = labelOptional;
    this.parentLayout = parentLayout;
    this.reason = reason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComponentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComponentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens below. A call with
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_component_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw, with id still naming that lookup. If
    // several views are missing, only the first in this order is reported: count, edittext, label,
    // label_optional, reason.
    missingId: {
      id = R.id.count;
      MaterialTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.edittext;
      AppCompatEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_optional;
      MaterialTextView labelOptional = ViewBindings.findChildViewById(rootView, id);
      if (labelOptional == null) {
        break missingId;
      }

      // The root itself serves as the parent layout, so a root of any other type fails here with
      // ClassCastException.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.reason;
      MaterialTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      return new LayoutComponentCommentBinding((ConstraintLayout) rootView, count, edittext, label,
          labelOptional, parentLayout, reason);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
