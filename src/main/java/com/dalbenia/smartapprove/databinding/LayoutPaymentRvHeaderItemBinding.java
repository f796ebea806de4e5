/*
 * Binds layout_payment_rv_header_item, a ConstraintLayout root with four required
 * MaterialTextViews: a header, a select-multiple label and two counter texts. bind casts the root
 * to serve as parentLayout, then looks up tvPaymentsHeader, tvSelectMultiple,
 * tvSelectMultipleCounter and tvSelectMultipleCounterConstant in that order. The first one missing
 * ends bind with a NullPointerException naming it, so a returned binding has all fields set. The
 * inflate overloads create the tree, optionally attach it and hand the root to bind.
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

public final class LayoutPaymentRvHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialTextView tvPaymentsHeader;

  @NonNull
  public final MaterialTextView tvSelectMultiple;

  @NonNull
  public final MaterialTextView tvSelectMultipleCounter;

  @NonNull
  public final MaterialTextView tvSelectMultipleCounterConstant;

  private LayoutPaymentRvHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull MaterialTextView tvPaymentsHeader,
      @NonNull MaterialTextView tvSelectMultiple,
      @NonNull MaterialTextView tvSelectMultipleCounter,
      @NonNull MaterialTextView tvSelectMultipleCounterConstant) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tvPaymentsHeader = tvPaymentsHeader;
    this.tvSelectMultiple = tvSelectMultiple;
    this.tvSelectMultipleCounter = tvSelectMultipleCounter;
    this.tvSelectMultipleCounterConstant = tvSelectMultipleCounterConstant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentRvHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentRvHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root and not parent, so bind searches the
    // inflated tree.
    View root = inflater.inflate(R.layout.layout_payment_rv_header_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentRvHeaderItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any text view is checked. No break can happen before id is first assigned.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvPaymentsHeader;
      MaterialTextView tvPaymentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsHeader == null) {
        break missingId;
      }

      id = R.id.tvSelectMultiple;
      MaterialTextView tvSelectMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMultiple == null) {
        break missingId;
      }

      id = R.id.tvSelectMultipleCounter;
      MaterialTextView tvSelectMultipleCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMultipleCounter == null) {
        break missingId;
      }

      // This is the last lookup. The constructor is reached only after all four text views are
      // found.
      id = R.id.tvSelectMultipleCounterConstant;
      MaterialTextView tvSelectMultipleCounterConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMultipleCounterConstant == null) {
        break missingId;
      }

      return new LayoutPaymentRvHeaderItemBinding((ConstraintLayout) rootView, parentLayout,
          tvPaymentsHeader, tvSelectMultiple, tvSelectMultipleCounter,
          tvSelectMultipleCounterConstant);
    }
    // For example, if the header and select-multiple views are found but tvSelectMultipleCounter
    // is not, id holds R.id.tvSelectMultipleCounter and the message names it.
    // tvSelectMultipleCounterConstant is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
