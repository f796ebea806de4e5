/*
 * Holds typed references to the views of the layout_payment_rv_item layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds every required child by id and hands the two included sub-layouts to their own
 * binding classes. It calls the private constructor only once every lookup has succeeded. If a
 * view is absent, bind throws a NullPointerException naming that id, so a layout edit that drops
 * or renames one of these ids fails at bind time rather than later.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class LayoutPaymentRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout checkBoxChecked;

  @NonNull
  public final ConstraintLayout checkBoxLayout;

  @NonNull
  public final FrameLayout checkBoxUnchecked;

  @NonNull
  public final ConstraintLayout constraintPaymentsDueLeft;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imgPaymentsBeneficiaryAlert;

  /**
   * Binding for an included sub-layout; that layout's views are reached through this object's own
   * fields, not through fields of this class.
   */
  @NonNull
  public final LayoutPaymentAttributeBinding layoutPaymentsAttribute;

  /**
   * Built by LayoutPaymentStatusBinding.bind, so the included root is exposed there as
   * constraintPaymentsDetailStatus, next to its dot image and status text.
   */
  @NonNull
  public final LayoutPaymentStatusBinding layoutPaymentsStatus;

  /**
   * Not found by id: bind takes it as the root view itself, so parentLayout and getRoot() refer to
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout subParentLayout;

  @NonNull
  public final MaterialTextView tvPaymentsAmount;

  @NonNull
  public final MaterialTextView tvPaymentsAmountSuperscript;

  @NonNull
  public final MaterialTextView tvPaymentsDaysLeft;

  @NonNull
  public final MaterialTextView tvPaymentsDaysLeftDot;

  @NonNull
  public final MaterialTextView tvPaymentsDueDate;

  @NonNull
  public final MaterialTextView tvPaymentsFrom;

  @NonNull
  public final MaterialTextView tvPaymentsTo;

  @NonNull
  public final MaterialTextView tvPaymentsToAccountNumber;

  @NonNull
  public final MaterialTextView tvPaymentsType;

  private LayoutPaymentRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout checkBoxChecked, @NonNull ConstraintLayout checkBoxLayout,
      @NonNull FrameLayout checkBoxUnchecked, @NonNull ConstraintLayout constraintPaymentsDueLeft,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imgPaymentsBeneficiaryAlert,
      @NonNull LayoutPaymentAttributeBinding layoutPaymentsAttribute,
      @NonNull LayoutPaymentStatusBinding layoutPaymentsStatus,
      @NonNull ConstraintLayout parentLayout, @NonNull ConstraintLayout subParentLayout,
      @NonNull MaterialTextView tvPaymentsAmount,
      @NonNull MaterialTextView tvPaymentsAmountSuperscript,
      @NonNull MaterialTextView tvPaymentsDaysLeft,
      @NonNull MaterialTextView tvPaymentsDaysLeftDot,
      @NonNull MaterialTextView tvPaymentsDueDate, @NonNull MaterialTextView tvPaymentsFrom,
      @NonNull MaterialTextView tvPaymentsTo,
      @NonNull MaterialTextView tvPaymentsToAccountNumber,
      @NonNull MaterialTextView tvPaymentsType) {
    // Only stores references; bind, its sole caller, does every lookup and type check first.
    this.rootView = rootView;
    this.checkBoxChecked = checkBoxChecked;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxUnchecked = checkBoxUnchecked;
    this.constraintPaymentsDueLeft = constraintPaymentsDueLeft;
    this.contentLayout = contentLayout;
    this.imgPaymentsBeneficiaryAlert = imgPaymentsBeneficiaryAlert;
    this.layoutPaymentsAttribute = layoutPaymentsAttribute;
    this.layoutPaymentsStatus = layoutPaymentsStatus;
    this.parentLayout = parentLayout;
    this.subParentLayout = subParentLayout;
    this.tvPaymentsAmount = tvPaymentsAmount;
    this.tvPaymentsAmountSuperscript = tvPaymentsAmountSuperscript;
    this.tvPaymentsDaysLeft = tvPaymentsDaysLeft;
    this.tvPaymentsDaysLeftDot = tvPaymentsDaysLeftDot;
    this.tvPaymentsDueDate = tvPaymentsDueDate;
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
  public static LayoutPaymentRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attachment is
    // kept false here so the inflater returns the item root rather than the parent, and the code
    // below attaches it if asked.
    View root = inflater.inflate(R.layout.layout_payment_rv_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required id is missing the exception is thrown while the
    // new view stays added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentRvItemBinding bind(@NonNull View rootView) {
    // Each check breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that a break leaves it holding the failing id; a full
    // success returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.checkBoxChecked;
      // The result is cast to the type of the local it is assigned to, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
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

      id = R.id.constraintPaymentsDueLeft;
      ConstraintLayout constraintPaymentsDueLeft = ViewBindings.findChildViewById(rootView, id);
      if (constraintPaymentsDueLeft == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imgPaymentsBeneficiaryAlert;
      AppCompatImageView imgPaymentsBeneficiaryAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentsBeneficiaryAlert == null) {
        break missingId;
      }

      id = R.id.layoutPaymentsAttribute;
      View layoutPaymentsAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentsAttribute == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the remaining
      // checks below run.
      LayoutPaymentAttributeBinding binding_layoutPaymentsAttribute = LayoutPaymentAttributeBinding.bind(layoutPaymentsAttribute);

      id = R.id.layoutPaymentsStatus;
      View layoutPaymentsStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentsStatus == null) {
        break missingId;
      }
      // LayoutPaymentStatusBinding.bind casts this view to ConstraintLayout and requires
      // imgPaymentsDetailStatusDot and statusTextView inside it; if either is absent, the message
      // names that inner id, not an id from this layout.
      LayoutPaymentStatusBinding binding_layoutPaymentsStatus = LayoutPaymentStatusBinding.bind(layoutPaymentsStatus);

      // The root plays this role, so it is taken by cast instead of a lookup; a root of another
      // type throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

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

      id = R.id.tvPaymentsAmountSuperscript;
      MaterialTextView tvPaymentsAmountSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsAmountSuperscript == null) {
        break missingId;
      }

      id = R.id.tvPaymentsDaysLeft;
      MaterialTextView tvPaymentsDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvPaymentsDaysLeftDot;
      MaterialTextView tvPaymentsDaysLeftDot = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsDaysLeftDot == null) {
        break missingId;
      }

      id = R.id.tvPaymentsDueDate;
      MaterialTextView tvPaymentsDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsDueDate == null) {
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

      // Reached only when every lookup succeeded; the same rootView is cast for the root field, so
      // it and parentLayout are one object.
      return new LayoutPaymentRvItemBinding((ConstraintLayout) rootView, checkBoxChecked,
          checkBoxLayout, checkBoxUnchecked, constraintPaymentsDueLeft, contentLayout,
          imgPaymentsBeneficiaryAlert, binding_layoutPaymentsAttribute,
          binding_layoutPaymentsStatus, parentLayout, subParentLayout, tvPaymentsAmount,
          tvPaymentsAmountSuperscript, tvPaymentsDaysLeft, tvPaymentsDaysLeftDot, tvPaymentsDueDate,
          tvPaymentsFrom, tvPaymentsTo, tvPaymentsToAccountNumber, tvPaymentsType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, e.g.
    // com.dalbenia.smartapprove:id/tvPaymentsType, so the message shows a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
