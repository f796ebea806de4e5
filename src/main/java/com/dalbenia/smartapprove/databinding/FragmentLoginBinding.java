/*
 * Declares the typed handle to the views of the fragment_login layout and to the ViewModelLogin
 * they display. Callers get an instance through inflate or bind, which pass that layout id to the
 * data binding runtime and return its concrete subclass. The constructor only stores views the
 * subclass has already located. The view model lives in mVmData: getVmData reads it, and the
 * subclass's setVmData writes it and schedules the rebind that refreshes the views.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.component.pinview.MCBPinView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.login.ViewModelLogin;

/**
 * Abstract so that a subclass can hold the dirty-flag state and the binding logic; each public
 * view field is final and non-null, fixed at construction.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivLoginBiometric;

    @NonNull
    public final LayoutMcbSmartapproveLogoBinding layoutSALogoLogin;

    @NonNull
    public final MCBPinView mcbPinViewLogin;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLoginDesc;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLoginEnterMPin;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLoginForgotMPin;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLoginHeading;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLoginOr;

    @NonNull
    public final View viewLoginOr;

    @Bindable
    protected ViewModelLogin mVmData;

    protected FragmentLoginBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatImageView ivLoginBiometric,
        LayoutMcbSmartapproveLogoBinding layoutSALogoLogin,
        MCBPinView mcbPinViewLogin,
        com.google.android.material.textview.MaterialTextView tvLoginDesc,
        com.google.android.material.textview.MaterialTextView tvLoginEnterMPin,
        com.google.android.material.textview.MaterialTextView tvLoginForgotMPin,
        androidx.appcompat.widget.AppCompatTextView tvLoginHeading,
        com.google.android.material.textview.MaterialTextView tvLoginOr,
        View viewLoginOr
    ) {
        // The local field count tells the base class how many observable slots the subclass will
        // register, for example 2 in the login implementation.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoginBiometric = ivLoginBiometric;
        this.layoutSALogoLogin = layoutSALogoLogin;
        this.mcbPinViewLogin = mcbPinViewLogin;
        this.tvLoginDesc = tvLoginDesc;
        this.tvLoginEnterMPin = tvLoginEnterMPin;
        this.tvLoginForgotMPin = tvLoginForgotMPin;
        this.tvLoginHeading = tvLoginHeading;
        this.tvLoginOr = tvLoginOr;
        this.viewLoginOr = viewLoginOr;
    }

    public abstract void setVmData(@Nullable ViewModelLogin vmData);

    @Nullable
    public ViewModelLogin getVmData() {
        return mVmData;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                               boolean attachToParent) {
        // Uses the application-wide default component, so a component installed through
        // DataBindingUtil.setDefaultComponent applies here as well.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                               boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, container, attachToParent, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToParent false, the root comes back detached, and adding it to
        // a view hierarchy is left to the caller.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated fragment_login layout, since the
        // runtime resolves the binding class from the layout id given here.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
