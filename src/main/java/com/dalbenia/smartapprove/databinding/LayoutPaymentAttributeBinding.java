/*
 * Binds layout_payment_attribute, whose ConstraintLayout root holds one required MaterialTextView.
 * bind looks up attributeTextView below the root and reuses the root as
 * constraintPaymentsDetailStatus, so that field and getRoot return the same object. The inflate
 * overloads only create the tree, optionally attach it, and defer to bind. If the text view is
 * absent, bind throws a NullPointerException naming the missing id.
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

public final class LayoutPaymentAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView attributeTextView;

  /**
   * Points at the root itself. No separate child with this id is searched for.
   */
  @NonNull
  public final ConstraintLayout constraintPaymentsDetailStatus;

  private LayoutPaymentAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView attributeTextView,
      @NonNull ConstraintLayout constraintPaymentsDetailStatus) {
    this.rootView = rootView;
    this.attributeTextView = attributeTextView;
    this.constraintPaymentsDetailStatus = constraintPaymentsDetailStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.layout_payment_attribute, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentAttributeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.attributeTextView;
      // The search covers the views under the root at any depth, so the text view does not have to
      // be a direct child.
      MaterialTextView attributeTextView = ViewBindings.findChildViewById(rootView, id);
      if (attributeTextView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though the
      // text view was found.
      ConstraintLayout constraintPaymentsDetailStatus = (ConstraintLayout) rootView;

      return new LayoutPaymentAttributeBinding((ConstraintLayout) rootView, attributeTextView,
          constraintPaymentsDetailStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
