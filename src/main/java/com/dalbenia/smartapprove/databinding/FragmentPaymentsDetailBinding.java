/*
 * Gives a fragment typed access to every view of R.layout.fragment_payments_detail and to the
 * ViewModelPaymentDetail bound to it, so no view is looked up by id at use time. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, each with that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so every instance is a subclass
 * that implements setVmData. Included sections appear as nested binding objects, and the from and
 * to sections reuse one binding type.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentDetail;

/**
 * Marks the whole class so that views a caller never reads raise no unused warnings, because every
 * view in the layout is exposed whether or not the fragment uses it.
 */
@SuppressWarnings("unused")
public abstract class FragmentPaymentsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintPaymentDetailCreatedBy;

  @NonNull
  public final ConstraintLayout constraintPaymentDetailHeader;

  @NonNull
  public final ConstraintLayout constraintPaymentsDetailIntro;

  @NonNull
  public final ConstraintLayout constraintPaymentsDetailStatusCount;

  @NonNull
  public final AppCompatImageView imgPaymentDetailBack;

  /**
   * The from and to sections share the FragmentPaymentsDetailFromToBinding type, so each exposes
   * the same parentLayout and three text views. This field and layoutPaymentDetailTo are separate
   * instances over separate included views.
   */
  @NonNull
  public final FragmentPaymentsDetailFromToBinding layoutPaymentDetailFrom;

  @NonNull
  public final FragmentPaymentsDetailFromToBinding layoutPaymentDetailTo;

  /**
   * Reach the inner views of the attribute, status and retry sections through these nested
   * bindings, for example layoutPaymentsRetry, because this class has no fields of its own for
   * them.
   */
  @NonNull
  public final LayoutPaymentAttributeBinding layoutPaymentsAttribute;

  @NonNull
  public final FragmentPaymentsStatusBinding layoutPaymentsDetailStatus;

  @NonNull
  public final LayoutPaymentRetryBinding layoutPaymentsRetry;

  @NonNull
  public final LinearLayoutCompat llPaymentsDetailApprovedCount;

  /**
   * These fields are typed only as View, so only View methods such as visibility or background
   * changes are available. The field order One, Three, Two is not the counting order, which
   * matters when matching constructor arguments.
   */
  @NonNull
  public final View progressBarPaymentsDetailApprovedCountOne;

  @NonNull
  public final View progressBarPaymentsDetailApprovedCountThree;

  @NonNull
  public final View progressBarPaymentsDetailApprovedCountTwo;

  @NonNull
  public final RecyclerView rvPaymentsDetailApprovalCommentsLog;

  @NonNull
  public final RecyclerView rvPaymentsDetailApprovalLog;

  @NonNull
  public final RecyclerView rvPaymentsDetailIntermediaryBankRate;

  @NonNull
  public final RecyclerView rvPaymentsDetailPreferentialRate;

  @NonNull
  public final RecyclerView rvPaymentsDetailStandingOrderDetails;

  @NonNull
  public final RecyclerView rvPaymentsDetailsViewHide;

  @NonNull
  public final MaterialTextView tvPaymentsCompanyName;

  @NonNull
  public final MaterialTextView tvPaymentsDetailAmount;

  @NonNull
  public final MaterialTextView tvPaymentsDetailAmountLabel;

  @NonNull
  public final MaterialTextView tvPaymentsDetailApprovalLogLabel;

  /**
   * This field is declared as AppCompatButton even though its prefix matches the text fields, so
   * code that expects a MaterialTextView here will not compile.
   */
  @NonNull
  public final AppCompatButton tvPaymentsDetailApprove;

  @NonNull
  public final MaterialTextView tvPaymentsDetailApprovedCount;

  @NonNull
  public final MaterialTextView tvPaymentsDetailBankName;

  @NonNull
  public final MaterialTextView tvPaymentsDetailBankNameLabel;

  @NonNull
  public final MaterialTextView tvPaymentsDetailCreatedByDate;

  @NonNull
  public final MaterialTextView tvPaymentsDetailCreatedByLabel;

  @NonNull
  public final MaterialTextView tvPaymentsDetailCreatedByName;

  @NonNull
  public final MaterialTextView tvPaymentsDetailDescription;

  @NonNull
  public final MaterialTextView tvPaymentsDetailDescriptionLabel;

  @NonNull
  public final MaterialTextView tvPaymentsDetailDueDate;

  @NonNull
  public final MaterialTextView tvPaymentsDetailFees;

  @NonNull
  public final MaterialTextView tvPaymentsDetailFeesLabel;

  @NonNull
  public final MaterialTextView tvPaymentsDetailIntermediaryBankLabel;

  @NonNull
  public final MaterialTextView tvPaymentsDetailLabel;

  @NonNull
  public final MaterialTextView tvPaymentsDetailPreferentialRateLabel;

  @NonNull
  public final MaterialTextView tvPaymentsDetailReasonRejectionLabel;

  /**
   * Unlike the approve control, this one is a MaterialTextView, so any click handling for it is
   * attached to a text view.
   */
  @NonNull
  public final MaterialTextView tvPaymentsDetailReject;

  @NonNull
  public final MaterialTextView tvPaymentsDetailStandingOrderDetailsLabel;

  @NonNull
  public final MaterialTextView tvPaymentsDetailTo;

  @NonNull
  public final MaterialTextView tvPaymentsDetailType;

  @NonNull
  public final MaterialTextView tvPaymentsDetailViewHideLabel;

  @NonNull
  public final View viewPaymentDetailApproveRejectDivider;

  @NonNull
  public final View viewPaymentDetailCreatedByDivider;

  @NonNull
  public final View viewPaymentDetailDescriptionDivider;

  @NonNull
  public final View viewPaymentDetailIntermediaryBankDivider;

  @NonNull
  public final View viewPaymentDetailPreferentialRateDivider;

  @NonNull
  public final View viewPaymentDetailStandingOrderDetailsDivider;

  @Bindable
  protected ViewModelPaymentDetail mVmData;

  /**
   * Receives the root and every view already resolved. Many parameters share a type, such as the
   * four ConstraintLayouts and the many MaterialTextViews, so the caller must pass them in exactly
   * this order; a swap still compiles but wires the wrong view to a field.
   */
  protected FragmentPaymentsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintPaymentDetailCreatedBy, ConstraintLayout constraintPaymentDetailHeader,
      ConstraintLayout constraintPaymentsDetailIntro, ConstraintLayout constraintPaymentsDetailStatusCount,
      AppCompatImageView imgPaymentDetailBack, FragmentPaymentsDetailFromToBinding layoutPaymentDetailFrom,
      FragmentPaymentsDetailFromToBinding layoutPaymentDetailTo,
      LayoutPaymentAttributeBinding layoutPaymentsAttribute,
      FragmentPaymentsStatusBinding layoutPaymentsDetailStatus, LayoutPaymentRetryBinding layoutPaymentsRetry,
      LinearLayoutCompat llPaymentsDetailApprovedCount, View progressBarPaymentsDetailApprovedCountOne,
      View progressBarPaymentsDetailApprovedCountThree, View progressBarPaymentsDetailApprovedCountTwo,
      RecyclerView rvPaymentsDetailApprovalCommentsLog, RecyclerView rvPaymentsDetailApprovalLog,
      RecyclerView rvPaymentsDetailIntermediaryBankRate, RecyclerView rvPaymentsDetailPreferentialRate,
      RecyclerView rvPaymentsDetailStandingOrderDetails, RecyclerView rvPaymentsDetailsViewHide,
      MaterialTextView tvPaymentsCompanyName, MaterialTextView tvPaymentsDetailAmount,
      MaterialTextView tvPaymentsDetailAmountLabel, MaterialTextView tvPaymentsDetailApprovalLogLabel,
      AppCompatButton tvPaymentsDetailApprove, MaterialTextView tvPaymentsDetailApprovedCount,
      MaterialTextView tvPaymentsDetailBankName, MaterialTextView tvPaymentsDetailBankNameLabel,
      MaterialTextView tvPaymentsDetailCreatedByDate, MaterialTextView tvPaymentsDetailCreatedByLabel,
      MaterialTextView tvPaymentsDetailCreatedByName, MaterialTextView tvPaymentsDetailDescription,
      MaterialTextView tvPaymentsDetailDescriptionLabel, MaterialTextView tvPaymentsDetailDueDate,
      MaterialTextView tvPaymentsDetailFees, MaterialTextView tvPaymentsDetailFeesLabel,
      MaterialTextView tvPaymentsDetailIntermediaryBankLabel, MaterialTextView tvPaymentsDetailLabel,
      MaterialTextView tvPaymentsDetailPreferentialRateLabel,
      MaterialTextView tvPaymentsDetailReasonRejectionLabel, MaterialTextView tvPaymentsDetailReject,
      MaterialTextView tvPaymentsDetailStandingOrderDetailsLabel, MaterialTextView tvPaymentsDetailTo,
      MaterialTextView tvPaymentsDetailType, MaterialTextView tvPaymentsDetailViewHideLabel,
      View viewPaymentDetailApproveRejectDivider, View viewPaymentDetailCreatedByDivider,
      View viewPaymentDetailDescriptionDivider, View viewPaymentDetailIntermediaryBankDivider,
      View viewPaymentDetailPreferentialRateDivider, View viewPaymentDetailStandingOrderDetailsDivider) {
    // Hands the component, the root and the count of observed local fields to ViewDataBinding; as
    // a super call it must come first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintPaymentDetailCreatedBy = constraintPaymentDetailCreatedBy;
    this.constraintPaymentDetailHeader = constraintPaymentDetailHeader;
    this.constraintPaymentsDetailIntro = constraintPaymentsDetailIntro;
    this.constraintPaymentsDetailStatusCount = constraintPaymentsDetailStatusCount;
    this.imgPaymentDetailBack = imgPaymentDetailBack;
    this.layoutPaymentDetailFrom = layoutPaymentDetailFrom;
    this.layoutPaymentDetailTo = layoutPaymentDetailTo;
    this.layoutPaymentsAttribute = layoutPaymentsAttribute;
    this.layoutPaymentsDetailStatus = layoutPaymentsDetailStatus;
    this.layoutPaymentsRetry = layoutPaymentsRetry;
    this.llPaymentsDetailApprovedCount = llPaymentsDetailApprovedCount;
    this.progressBarPaymentsDetailApprovedCountOne = progressBarPaymentsDetailApprovedCountOne;
    this.progressBarPaymentsDetailApprovedCountThree = progressBarPaymentsDetailApprovedCountThree;
    this.progressBarPaymentsDetailApprovedCountTwo = progressBarPaymentsDetailApprovedCountTwo;
    this.rvPaymentsDetailApprovalCommentsLog = rvPaymentsDetailApprovalCommentsLog;
    this.rvPaymentsDetailApprovalLog = rvPaymentsDetailApprovalLog;
    this.rvPaymentsDetailIntermediaryBankRate = rvPaymentsDetailIntermediaryBankRate;
    this.rvPaymentsDetailPreferentialRate = rvPaymentsDetailPreferentialRate;
    this.rvPaymentsDetailStandingOrderDetails = rvPaymentsDetailStandingOrderDetails;
    this.rvPaymentsDetailsViewHide = rvPaymentsDetailsViewHide;
    this.tvPaymentsCompanyName = tvPaymentsCompanyName;
    this.tvPaymentsDetailAmount = tvPaymentsDetailAmount;
    this.tvPaymentsDetailAmountLabel = tvPaymentsDetailAmountLabel;
    this.tvPaymentsDetailApprovalLogLabel = tvPaymentsDetailApprovalLogLabel;
    this.tvPaymentsDetailApprove = tvPaymentsDetailApprove;
    this.tvPaymentsDetailApprovedCount = tvPaymentsDetailApprovedCount;
    this.tvPaymentsDetailBankName = tvPaymentsDetailBankName;
    this.tvPaymentsDetailBankNameLabel = tvPaymentsDetailBankNameLabel;
    this.tvPaymentsDetailCreatedByDate = tvPaymentsDetailCreatedByDate;
    this.tvPaymentsDetailCreatedByLabel = tvPaymentsDetailCreatedByLabel;
    this.tvPaymentsDetailCreatedByName = tvPaymentsDetailCreatedByName;
    this.tvPaymentsDetailDescription = tvPaymentsDetailDescription;
    this.tvPaymentsDetailDescriptionLabel = tvPaymentsDetailDescriptionLabel;
    this.tvPaymentsDetailDueDate = tvPaymentsDetailDueDate;
    this.tvPaymentsDetailFees = tvPaymentsDetailFees;
    this.tvPaymentsDetailFeesLabel = tvPaymentsDetailFeesLabel;
    this.tvPaymentsDetailIntermediaryBankLabel = tvPaymentsDetailIntermediaryBankLabel;
    this.tvPaymentsDetailLabel = tvPaymentsDetailLabel;
    this.tvPaymentsDetailPreferentialRateLabel = tvPaymentsDetailPreferentialRateLabel;
    this.tvPaymentsDetailReasonRejectionLabel = tvPaymentsDetailReasonRejectionLabel;
    this.tvPaymentsDetailReject = tvPaymentsDetailReject;
    this.tvPaymentsDetailStandingOrderDetailsLabel = tvPaymentsDetailStandingOrderDetailsLabel;
    this.tvPaymentsDetailTo = tvPaymentsDetailTo;
    this.tvPaymentsDetailType = tvPaymentsDetailType;
    this.tvPaymentsDetailViewHideLabel = tvPaymentsDetailViewHideLabel;
    this.viewPaymentDetailApproveRejectDivider = viewPaymentDetailApproveRejectDivider;
    this.viewPaymentDetailCreatedByDivider = viewPaymentDetailCreatedByDivider;
    this.viewPaymentDetailDescriptionDivider = viewPaymentDetailDescriptionDivider;
    this.viewPaymentDetailIntermediaryBankDivider = viewPaymentDetailIntermediaryBankDivider;
    this.viewPaymentDetailPreferentialRateDivider = viewPaymentDetailPreferentialRateDivider;
    this.viewPaymentDetailStandingOrderDetailsDivider = viewPaymentDetailStandingOrderDetailsDivider;
  }

  /**
   * Subclasses decide how a new model is applied to the views. Null is accepted, so the
   * implementation has to cope with an absent model.
   */
  public abstract void setVmData(@Nullable ViewModelPaymentDetail vmData);

  @Nullable
  public ViewModelPaymentDetail getVmData() {
    return mVmData;
  }

  /**
   * Shortcut that passes DataBindingUtil.getDefaultComponent() as the component. Parent is
   * required here, and attachToParent decides whether the new root is added to it.
   */
  @NonNull
  public static FragmentPaymentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_payments_detail through inflateInternal. With attachToParent false
   * the parent only supplies layout parameters; with true the inflated root is also added to
   * parent.
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentsDetailBinding>inflateInternal(inflater, R.layout.fragment_payments_detail, parent, attachToParent, component);
  }

  /**
   * Parentless form that delegates with the default component and ends in inflateInternal with a
   * null parent and false, so the root gets no layout parameters from a parent until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentPaymentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false must go together here, because a null parent cannot receive the root.
    return ViewDataBinding.<FragmentPaymentsDetailBinding>inflateInternal(inflater, R.layout.fragment_payments_detail, null, false, component);
  }

  /**
   * Attaches this binding to a view already inflated from fragment_payments_detail instead of
   * inflating a new one.
   */
  public static FragmentPaymentsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class for the
    // fragment_payments_detail layout id.
    return (FragmentPaymentsDetailBinding)bind(component, view, R.layout.fragment_payments_detail);
  }
}
