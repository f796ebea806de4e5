/*
 * Declares the typed view references and the single bindable view-model variable for the payment
 * reject-reason screen, on top of the data-binding base class. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the reject-reason layout id. Both bind overloads go through
 * the base class's bind with that same id. setVmData is abstract: the subclass stores the value in
 * mVmData and schedules a rebind, while getVmData only reads it back.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectReason;

public abstract class FragmentPaymentsRejectReasonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout commentComponentHolder;

  @NonNull
  public final ConstraintLayout constraintHeaderPaymentRejectReason;

  @NonNull
  public final AppCompatImageView imgBackPaymentsRejectReason;

  @NonNull
  public final FrameLayout multipleInfoBg;

  @NonNull
  public final ImageView multipleInfoIv;

  @NonNull
  public final View multipleInfoPaddingView;

  @NonNull
  public final TextView multipleInfoTv;

  @NonNull
  public final MaterialTextView tvHeaderPaymentsRejectReason;

  @NonNull
  public final MaterialTextView tvPaymentsRejectReasonLabel;

  @NonNull
  public final AppCompatButton tvPaymentsRejectReasonSubmit;

  /**
   * Stored by the subclass setter and may be null. The subclass's click handling skips the view
   * model while it is null.
   */
  @Bindable
  protected ViewModelPaymentRejectReason mVmData;

  /**
   * _localFieldCount tells the base class how many observable fields to track. No view is looked
   * up here, so every argument arrives already resolved.
   */
  protected FragmentPaymentsRejectReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout commentComponentHolder,
      ConstraintLayout constraintHeaderPaymentRejectReason,
      AppCompatImageView imgBackPaymentsRejectReason, FrameLayout multipleInfoBg,
      ImageView multipleInfoIv, View multipleInfoPaddingView, TextView multipleInfoTv,
      MaterialTextView tvHeaderPaymentsRejectReason,
      MaterialTextView tvPaymentsRejectReasonLabel,
      AppCompatButton tvPaymentsRejectReasonSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentComponentHolder = commentComponentHolder;
    this.constraintHeaderPaymentRejectReason = constraintHeaderPaymentRejectReason;
    this.imgBackPaymentsRejectReason = imgBackPaymentsRejectReason;
    this.multipleInfoBg = multipleInfoBg;
    this.multipleInfoIv = multipleInfoIv;
    this.multipleInfoPaddingView = multipleInfoPaddingView;
    this.multipleInfoTv = multipleInfoTv;
    this.tvHeaderPaymentsRejectReason = tvHeaderPaymentsRejectReason;
    this.tvPaymentsRejectReasonLabel = tvPaymentsRejectReasonLabel;
    this.tvPaymentsRejectReasonSubmit = tvPaymentsRejectReasonSubmit;
  }

  /**
   * The implementation stores the value and requests a rebind instead of updating views
   * immediately.
   */
  public abstract void setVmData(@Nullable ViewModelPaymentRejectReason vmData);

  @Nullable
  public ViewModelPaymentRejectReason getVmData() {
    return mVmData;
  }

  @NonNull
  public static FragmentPaymentsRejectReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component; with no parent, the root stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentsRejectReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, so all parent-taking inflation
    // shares one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsRejectReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Common endpoint for parent-taking inflation. component may be null, and attachToRoot decides
    // whether the root is added to root.
    return ViewDataBinding.<FragmentPaymentsRejectReasonBinding>inflateInternal(inflater, R.layout.fragment_payments_reject_reason, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsRejectReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<FragmentPaymentsRejectReasonBinding>inflateInternal(inflater, R.layout.fragment_payments_reject_reason, null, false, component);
  }

  public static FragmentPaymentsRejectReasonBinding bind(@NonNull View view) {
    // Binds a view already inflated from the reject-reason layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentsRejectReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class resolves the binding for this layout id, and the result is cast to this
    // abstract type.
    return (FragmentPaymentsRejectReasonBinding)bind(component, view, R.layout.fragment_payments_reject_reason);
  }
}
