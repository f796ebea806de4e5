/*
 * Binds the views of the fragment_dashboard_row layout, which has checkbox frames, payment text
 * fields and two included payment layouts, to typed fields. The inflate overloads create the tree
 * and call bind. bind finds each required child by id, wraps the two includes in their own binding
 * classes, and hands them all to the private constructor. If any required id is absent, bind
 * throws a NullPointerException that names it. Unlike the redesigned dashboard binding,
 * parentLayout here is a view found by id, not the root.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class FragmentDashboardRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checked and unchecked frames are separate views. This binding only exposes them; any
   * switching between them is left to the caller.
   */
  @NonNull
  public final FrameLayout checkBoxChecked;

  @NonNull
  public final ConstraintLayout checkBoxLayout;

  @NonNull
  public final FrameLayout checkBoxUnchecked;

  /**
   * The two payment includes are bound with different binding classes, so each exposes a different
   * set of child views.
   */
  @NonNull
  public final FragmentPaymentsAttributeBinding layoutPaymentsAttribute;

  @NonNull
  public final FragmentPaymentsStatusBinding layoutPaymentsStatus;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout subParentLayout;

  @NonNull
  public final MaterialTextView tvPaymentsAmount;

  @NonNull
  public final MaterialTextView tvPaymentsFrom;

  @NonNull
  public final MaterialTextView tvPaymentsTo;

  @NonNull
  public final MaterialTextView tvPaymentsToAccountNumber;

  @NonNull
  public final MaterialTextView tvPaymentsType;

  private FragmentDashboardRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout checkBoxChecked, @NonNull ConstraintLayout checkBoxLayout,
      @NonNull FrameLayout checkBoxUnchecked,
      @NonNull FragmentPaymentsAttributeBinding layoutPaymentsAttribute,
      @NonNull FragmentPaymentsStatusBinding layoutPaymentsStatus,
      @NonNull ConstraintLayout parentLayout, @NonNull ConstraintLayout subParentLayout,
      @NonNull MaterialTextView tvPaymentsAmount, @NonNull MaterialTextView tvPaymentsFrom,
      @NonNull MaterialTextView tvPaymentsTo, @NonNull MaterialTextView tvPaymentsToAccountNumber,
      @NonNull MaterialTextView tvPaymentsType) {
    this.rootView = rootView;
    this.checkBoxChecked = checkBoxChecked;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxUnchecked = checkBoxUnchecked;
    this.layoutPaymentsAttribute = layoutPaymentsAttribute;
    this.layoutPaymentsStatus = layoutPaymentsStatus;
    this.parentLayout = parentLayout;
    this.subParentLayout = subParentLayout;
    this.tvPaymentsAmount = tvPaymentsAmount;
    this.tvPaymentsFrom = tvPaymentsFrom;
    this.tvPaymentsTo = tvPaymentsTo;
    this.tvPaymentsToAccountNumber = tvPaymentsToAccountNumber;
    this.tvPaymentsType = tvPaymentsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself when asked, so bind always receives the layout
    // root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first missing one breaks out, so only that id is
    // reported even if several are absent. For example, if both tvPaymentsFrom and tvPaymentsTo
    // are gone, the message names tvPaymentsFrom.
    missingId: {
      id = R.id.checkBoxChecked;
      FrameLayout checkBoxChecked = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChecked == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      ConstraintLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxUnchecked;
      FrameLayout checkBoxUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUnchecked == null) {
        break missingId;
      }

      id = R.id.layoutPaymentsAttribute;
      // The include is looked up as a plain View and converted by
      // FragmentPaymentsAttributeBinding.bind before the next lookup runs.
      View layoutPaymentsAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentsAttribute == null) {
        break missingId;
      }
      FragmentPaymentsAttributeBinding binding_layoutPaymentsAttribute = FragmentPaymentsAttributeBinding.bind(layoutPaymentsAttribute);

      id = R.id.layoutPaymentsStatus;
      View layoutPaymentsStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentsStatus == null) {
        break missingId;
      }
      FragmentPaymentsStatusBinding binding_layoutPaymentsStatus = FragmentPaymentsStatusBinding.bind(layoutPaymentsStatus);

      id = R.id.parentLayout;
      // Looked up by id rather than taken from the root, so a view with this id must exist below
      // the root.
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.subParentLayout;
      ConstraintLayout subParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (subParentLayout == null) {
        break missingId;
      }

      id = R.id.tvPaymentsAmount;
      MaterialTextView tvPaymentsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentsFrom;
      MaterialTextView tvPaymentsFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsFrom == null) {
        break missingId;
      }

      id = R.id.tvPaymentsTo;
      MaterialTextView tvPaymentsTo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsTo == null) {
        break missingId;
      }

      id = R.id.tvPaymentsToAccountNumber;
      MaterialTextView tvPaymentsToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsToAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentsType;
      MaterialTextView tvPaymentsType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsType == null) {
        break missingId;
      }

      // The root cast repeats the requirement that the layout's top element is a ConstraintLayout;
      // any other root type throws ClassCastException here.
      return new FragmentDashboardRowBinding((ConstraintLayout) rootView, checkBoxChecked,
          checkBoxLayout, checkBoxUnchecked, binding_layoutPaymentsAttribute,
          binding_layoutPaymentsStatus, parentLayout, subParentLayout, tvPaymentsAmount,
          tvPaymentsFrom, tvPaymentsTo, tvPaymentsToAccountNumber, tvPaymentsType);
    }
    // Converts the failing id, left in id by the break, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
