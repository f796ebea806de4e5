/*
 * Holds typed references to the views of the layout_payment_status layout, whose root
 * ConstraintLayout is exposed both privately as rootView and publicly as
 * constraintPaymentsDetailStatus. inflate builds the tree and calls bind, which looks up the dot
 * image and the status text and throws a NullPointerException naming the first one missing.
 * LayoutPaymentRvItemBinding also calls bind on its included copy of this layout, so a missing
 * view here surfaces from that binding's bind too.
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

public final class LayoutPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPaymentsDetailStatus;

  @NonNull
  public final AppCompatImageView imgPaymentsDetailStatusDot;

  @NonNull
  public final MaterialTextView statusTextView;

  private LayoutPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPaymentsDetailStatus,
      @NonNull AppCompatImageView imgPaymentsDetailStatusDot,
      @NonNull MaterialTextView statusTextView) {
    this.rootView = rootView;
    this.constraintPaymentsDetailStatus = constraintPaymentsDetailStatus;
    this.imgPaymentsDetailStatusDot = imgPaymentsDetailStatusDot;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off gives the root suitable layout parameters while the
    // inflater still returns the inflated root; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentStatusBinding bind(@NonNull View rootView) {
    // Each check breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken by cast because the root itself fills this role; a root that is not a
      // ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout constraintPaymentsDetailStatus = (ConstraintLayout) rootView;

      id = R.id.imgPaymentsDetailStatusDot;
      AppCompatImageView imgPaymentsDetailStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentsDetailStatusDot == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      MaterialTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new LayoutPaymentStatusBinding((ConstraintLayout) rootView,
          constraintPaymentsDetailStatus, imgPaymentsDetailStatusDot, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
