/*
 * Declares the abstract binding for one payments list row. It holds the row's views as public
 * final fields, including two nested bindings for included layouts, and five bindable variables
 * whose values subclasses store and apply. Getters here return the stored fields directly, so each
 * is null until its setter runs. Every static inflate and bind factory resolves to
 * R.layout.fragment_payments_row, and the short overloads pass DataBindingUtil's default component
 * to the deprecated ones.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.R;

/**
 * Subclasses supply the setters and the update logic; this class only carries view references and
 * the last value of each variable.
 */
public abstract class FragmentPaymentsRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout checkBoxChecked;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout checkBoxLayout;
    @NonNull
    public final android.widget.FrameLayout checkBoxUnchecked;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintPaymentsDueLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPaymentsBeneficiaryAlert;
    /**
     * Nested bindings for the included layouts, exposed so callers can reach their views and
     * variables through this row binding.
     */
    @NonNull
    public final FragmentPaymentsAttributeBinding layoutPaymentsAttribute;
    @NonNull
    public final FragmentPaymentsStatusBinding layoutPaymentsStatus;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPaymentsAmount;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPaymentsDaysLeft;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPaymentsDaysLeftDot;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPaymentsDueDate;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPaymentsFrom;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPaymentsTo;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPaymentsToAccountNumber;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPaymentsType;
    @Bindable
    protected com.dalbenia.smartapprove.payments.listeners.ListenerOnClickPayments mOnClick;
    @Bindable
    protected com.dalbenia.smartapprove.dashboard.listeners.ListenerOnClickDashboard mOnClickDashboard;
    /**
     * Boxed Boolean and Integer types, so each may be null until set.
     */
    @Bindable
    protected Boolean mIsForPayments;
    @Bindable
    protected Integer mCurrentPosition;
    @Bindable
    protected com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments mData;

    /**
     * The views arrive already cast from the bindings array built by the subclass.
     * _localFieldCount tells the base class how many observables the subclass tracks.
     */
    protected FragmentPaymentsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout checkBoxChecked
        , androidx.constraintlayout.widget.ConstraintLayout checkBoxLayout
        , android.widget.FrameLayout checkBoxUnchecked
        , androidx.constraintlayout.widget.ConstraintLayout constraintPaymentsDueLeft
        , androidx.appcompat.widget.AppCompatImageView imgPaymentsBeneficiaryAlert
        , FragmentPaymentsAttributeBinding layoutPaymentsAttribute
        , FragmentPaymentsStatusBinding layoutPaymentsStatus
        , androidx.constraintlayout.widget.ConstraintLayout parentLayout
        , com.google.android.material.textview.MaterialTextView tvPaymentsAmount
        , com.google.android.material.textview.MaterialTextView tvPaymentsDaysLeft
        , com.google.android.material.textview.MaterialTextView tvPaymentsDaysLeftDot
        , com.google.android.material.textview.MaterialTextView tvPaymentsDueDate
        , com.google.android.material.textview.MaterialTextView tvPaymentsFrom
        , com.google.android.material.textview.MaterialTextView tvPaymentsTo
        , com.google.android.material.textview.MaterialTextView tvPaymentsToAccountNumber
        , com.google.android.material.textview.MaterialTextView tvPaymentsType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxChecked = checkBoxChecked;
        this.checkBoxLayout = checkBoxLayout;
        this.checkBoxUnchecked = checkBoxUnchecked;
        this.constraintPaymentsDueLeft = constraintPaymentsDueLeft;
        this.imgPaymentsBeneficiaryAlert = imgPaymentsBeneficiaryAlert;
        this.layoutPaymentsAttribute = layoutPaymentsAttribute;
        this.layoutPaymentsStatus = layoutPaymentsStatus;
        this.parentLayout = parentLayout;
        this.tvPaymentsAmount = tvPaymentsAmount;
        this.tvPaymentsDaysLeft = tvPaymentsDaysLeft;
        this.tvPaymentsDaysLeftDot = tvPaymentsDaysLeftDot;
        this.tvPaymentsDueDate = tvPaymentsDueDate;
        this.tvPaymentsFrom = tvPaymentsFrom;
        this.tvPaymentsTo = tvPaymentsTo;
        this.tvPaymentsToAccountNumber = tvPaymentsToAccountNumber;
        this.tvPaymentsType = tvPaymentsType;
    }
    /**
     * Implemented by the subclass, which owns the dirty flags and rebind; the paired getter below
     * only reads the stored field.
     */
    public abstract void setOnClick(@Nullable com.dalbenia.smartapprove.payments.listeners.ListenerOnClickPayments OnClick);
    @Nullable
    public com.dalbenia.smartapprove.payments.listeners.ListenerOnClickPayments getOnClick() {
        return mOnClick;
    }
    public abstract void setOnClickDashboard(@Nullable com.dalbenia.smartapprove.dashboard.listeners.ListenerOnClickDashboard OnClickDashboard);
    @Nullable
    public com.dalbenia.smartapprove.dashboard.listeners.ListenerOnClickDashboard getOnClickDashboard() {
        return mOnClickDashboard;
    }
    public abstract void setIsForPayments(@Nullable Boolean IsForPayments);
    @Nullable
    public Boolean getIsForPayments() {
        return mIsForPayments;
    }
    public abstract void setCurrentPosition(@Nullable Integer CurrentPosition);
    @Nullable
    public Integer getCurrentPosition() {
        return mCurrentPosition;
    }
    public abstract void setData(@Nullable com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments Data);
    @Nullable
    public com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments getData() {
        return mData;
    }
    @NonNull
    public static FragmentPaymentsRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPaymentsRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The generic type argument fixes the return type of inflateInternal to this binding, and
        // the layout id is always fragment_payments_row.
        return androidx.databinding.ViewDataBinding.<FragmentPaymentsRowBinding>inflateInternal(inflater, R.layout.fragment_payments_row, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPaymentsRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPaymentsRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentPaymentsRowBinding>inflateInternal(inflater, R.layout.fragment_payments_row, null, false, component);
    }
    @NonNull
    public static FragmentPaymentsRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPaymentsRowBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id lets the runtime pick the binding class for this layout; the cast expects
        // that class to be this type or a subclass.
        return (FragmentPaymentsRowBinding)bind(component, view, R.layout.fragment_payments_row);
    }
}
