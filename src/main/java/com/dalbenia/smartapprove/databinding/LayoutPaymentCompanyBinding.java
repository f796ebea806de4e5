/*
 * Binds layout_payment_company: a ConstraintLayout root holding an image, a nested
 * ConstraintLayout and two text views. bind casts the root to serve as constraintPagerHeader. It
 * then looks up imageView, parentLayout, tvPagerHeaderCompanyName and tvPagerHeaderCompanyNameId
 * in that order, and the first one missing ends bind with a NullPointerException naming it. The
 * inflate overloads create the tree, optionally add it to a parent and hand the root to bind.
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

public final class LayoutPaymentCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the cast root.
   */
  @NonNull
  public final ConstraintLayout constraintPagerHeader;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Unlike constraintPagerHeader, this is a separate child found by id, so the root and this field
   * are different views.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialTextView tvPagerHeaderCompanyName;

  @NonNull
  public final MaterialTextView tvPagerHeaderCompanyNameId;

  private LayoutPaymentCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPagerHeader, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout parentLayout, @NonNull MaterialTextView tvPagerHeaderCompanyName,
      @NonNull MaterialTextView tvPagerHeaderCompanyNameId) {
    this.rootView = rootView;
    this.constraintPagerHeader = constraintPagerHeader;
    this.imageView = imageView;
    this.parentLayout = parentLayout;
    this.tvPagerHeaderCompanyName = tvPagerHeaderCompanyName;
    this.tvPagerHeaderCompanyNameId = tvPagerHeaderCompanyNameId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, so bind searches the right tree even
    // when a parent is given.
    View root = inflater.inflate(R.layout.layout_payment_company, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentCompanyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // if every child exists. No break can occur before id is first assigned below.
      ConstraintLayout constraintPagerHeader = (ConstraintLayout) rootView;

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tvPagerHeaderCompanyName;
      MaterialTextView tvPagerHeaderCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerHeaderCompanyName == null) {
        break missingId;
      }

      id = R.id.tvPagerHeaderCompanyNameId;
      MaterialTextView tvPagerHeaderCompanyNameId = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerHeaderCompanyNameId == null) {
        break missingId;
      }

      return new LayoutPaymentCompanyBinding((ConstraintLayout) rootView, constraintPagerHeader,
          imageView, parentLayout, tvPagerHeaderCompanyName, tvPagerHeaderCompanyNameId);
    }
    // For example, if imageView and parentLayout are found but tvPagerHeaderCompanyName is not, id
    // holds R.id.tvPagerHeaderCompanyName and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
