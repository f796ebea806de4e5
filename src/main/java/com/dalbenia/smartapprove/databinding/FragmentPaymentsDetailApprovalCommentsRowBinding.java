/*
 * Holds the typed views of one approval comment row: the comment text and its metadata text under
 * a ConstraintLayout root. inflate creates the row, attaches it if asked, and hands it to bind.
 * bind looks up both text views and fails with the name of the first id not found.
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

public final class FragmentPaymentsDetailApprovalCommentsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView commentsTv;

  @NonNull
  public final MaterialTextView metadataTv;

  private FragmentPaymentsDetailApprovalCommentsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView commentsTv, @NonNull MaterialTextView metadataTv) {
    this.rootView = rootView;
    this.commentsTv = commentsTv;
    this.metadataTv = metadataTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsDetailApprovalCommentsRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsDetailApprovalCommentsRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but adding the row by hand keeps the parent's layout
    // parameters. When attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_payments_detail_approval_comments_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsDetailApprovalCommentsRowBinding bind(@NonNull View rootView) {
    int id;
    // If commentsTv is missing, the break happens before id changes, so the message names
    // commentsTv and metadataTv is never searched.
    missingId: {
      id = R.id.commentsTv;
      MaterialTextView commentsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsTv == null) {
        break missingId;
      }

      id = R.id.metadataTv;
      MaterialTextView metadataTv = ViewBindings.findChildViewById(rootView, id);
      if (metadataTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a differently rooted view throws
      // ClassCastException here.
      return new FragmentPaymentsDetailApprovalCommentsRowBinding((ConstraintLayout) rootView,
          commentsTv, metadataTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
