/*
 * Declares typed view references and two bindable variables, a transaction date-stamp string and a
 * view model, for the payment reject-success screen. Both setters are abstract, so a concrete
 * subclass stores each value in its protected field and decides how the views update; the getters
 * only read those fields back. Every inflate overload funnels into ViewDataBinding.inflateInternal
 * with the reject-success layout id, and bind goes through the base class's bind with that same
 * id.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectSuccess;

public abstract class FragmentPaymentsRejectSuccesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintPaymentsRejectSuccessClose;

  @NonNull
  public final AppCompatImageView imgPaymentsRejectSuccess;

  @NonNull
  public final AppCompatButton tvPaymentsRejectSuccessClose;

  @NonNull
  public final MaterialTextView tvPaymentsRejectSuccessHeader;

  @NonNull
  public final MaterialTextView tvPaymentsRejectSuccessReason;

  @NonNull
  public final MaterialTextView tvPaymentsRejectSuccessReasonLabel;

  @NonNull
  public final MaterialTextView tvPaymentsRejectSuccessTimeStamp;

  @NonNull
  public final View viewPaymentsRejectSuccessCloseDivider;

  /**
   * Null until set. The getter returns whatever string was last stored, with no parsing or
   * checking.
   */
  @Bindable
  protected String mTransactionDateStamp;

  /**
   * Held separately from the date stamp, so either variable can be set without the other.
   */
  @Bindable
  protected ViewModelPaymentRejectSuccess mVmData;

  /**
   * Only assigns fields; no view is looked up here, so every argument arrives already resolved.
   * _localFieldCount goes to the base class unchanged.
   */
  protected FragmentPaymentsRejectSuccesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintPaymentsRejectSuccessClose,
      AppCompatImageView imgPaymentsRejectSuccess, AppCompatButton tvPaymentsRejectSuccessClose,
      MaterialTextView tvPaymentsRejectSuccessHeader,
      MaterialTextView tvPaymentsRejectSuccessReason,
      MaterialTextView tvPaymentsRejectSuccessReasonLabel,
      MaterialTextView tvPaymentsRejectSuccessTimeStamp,
      View viewPaymentsRejectSuccessCloseDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintPaymentsRejectSuccessClose = constraintPaymentsRejectSuccessClose;
    this.imgPaymentsRejectSuccess = imgPaymentsRejectSuccess;
    this.tvPaymentsRejectSuccessClose = tvPaymentsRejectSuccessClose;
    this.tvPaymentsRejectSuccessHeader = tvPaymentsRejectSuccessHeader;
    this.tvPaymentsRejectSuccessReason = tvPaymentsRejectSuccessReason;
    this.tvPaymentsRejectSuccessReasonLabel = tvPaymentsRejectSuccessReasonLabel;
    this.tvPaymentsRejectSuccessTimeStamp = tvPaymentsRejectSuccessTimeStamp;
    this.viewPaymentsRejectSuccessCloseDivider = viewPaymentsRejectSuccessCloseDivider;
  }

  /**
   * Abstract, so storing the value and updating views is left to the subclass.
   */
  public abstract void setTransactionDateStamp(@Nullable String transactionDateStamp);

  @Nullable
  public String getTransactionDateStamp() {
    return mTransactionDateStamp;
  }

  public abstract void setVmData(@Nullable ViewModelPaymentRejectSuccess vmData);

  @Nullable
  public ViewModelPaymentRejectSuccess getVmData() {
    return mVmData;
  }

  @NonNull
  public static FragmentPaymentsRejectSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsRejectSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common endpoint for parent-taking inflation; component may be null.
    return ViewDataBinding.<FragmentPaymentsRejectSuccesBinding>inflateInternal(inflater, R.layout.fragment_payments_reject_succes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentsRejectSuccesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsRejectSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached.
    return ViewDataBinding.<FragmentPaymentsRejectSuccesBinding>inflateInternal(inflater, R.layout.fragment_payments_reject_succes, null, false, component);
  }

  public static FragmentPaymentsRejectSuccesBinding bind(@NonNull View view) {
    // Binds a view already inflated from the reject-success layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentsRejectSuccesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class resolves the binding for this layout id, and the result is cast to this
    // abstract type.
    return (FragmentPaymentsRejectSuccesBinding)bind(component, view, R.layout.fragment_payments_reject_succes);
  }
}
