/*
 * Declares the typed handle to the views of the fragment_login_device_de_register layout and the
 * ViewModelLoginDeviceDeRegister they show. The views are a retry button, a branding image, a
 * heading and a body text. inflate and bind pass the layout id to the data binding runtime, which
 * returns the concrete subclass. That subclass supplies setVmData, which stores the model in
 * mVmData and schedules a rebind; getVmData only reads it.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdalor.android.design.button.BackbaseButton;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.loginDeviceDeRegister.ViewModelLoginDeviceDeRegister;

/**
 * Abstract because the dirty-flag tracking, the click routing and the text update live in the
 * subclass; the public view fields are fixed once the constructor returns.
 */
public abstract class FragmentLoginDeviceDeRegisterBinding extends ViewDataBinding {

    @NonNull
    public final BackbaseButton btnLoginDeviceDeRegisterAgain;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgLoginDeviceDeRegisterBranding;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLoginDeviceDeRegisterBody;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLoginDeviceDeRegisterHeading;

    @Bindable
    protected ViewModelLoginDeviceDeRegister mVmData;

    protected FragmentLoginDeviceDeRegisterBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        BackbaseButton btnLoginDeviceDeRegisterAgain,
        androidx.appcompat.widget.AppCompatImageView imgLoginDeviceDeRegisterBranding,
        androidx.appcompat.widget.AppCompatTextView tvLoginDeviceDeRegisterBody,
        androidx.appcompat.widget.AppCompatTextView tvLoginDeviceDeRegisterHeading
    ) {
        // The count passed on is the number of observable slots the subclass registers, which is 1
        // for this layout's body text source.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginDeviceDeRegisterAgain = btnLoginDeviceDeRegisterAgain;
        this.imgLoginDeviceDeRegisterBranding = imgLoginDeviceDeRegisterBranding;
        this.tvLoginDeviceDeRegisterBody = tvLoginDeviceDeRegisterBody;
        this.tvLoginDeviceDeRegisterHeading = tvLoginDeviceDeRegisterHeading;
    }

    public abstract void setVmData(@Nullable ViewModelLoginDeviceDeRegister vmData);

    @Nullable
    public ViewModelLoginDeviceDeRegister getVmData() {
        return mVmData;
    }

    @NonNull
    public static FragmentLoginDeviceDeRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                               boolean attachToParent) {
        // Passes the application's default component, so callers do not need to supply one.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginDeviceDeRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                               boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginDeviceDeRegisterBinding>inflateInternal(inflater, R.layout.fragment_login_device_de_register, container, attachToParent, component);
    }

    @NonNull
    public static FragmentLoginDeviceDeRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginDeviceDeRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is returned detached, and adding it to a hierarchy is left to
        // the caller.
        return ViewDataBinding.<FragmentLoginDeviceDeRegisterBinding>inflateInternal(inflater, R.layout.fragment_login_device_de_register, null, false, component);
    }

    @NonNull
    public static FragmentLoginDeviceDeRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginDeviceDeRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of this layout, since the runtime picks the binding class by the
        // layout id given here.
        return (FragmentLoginDeviceDeRegisterBinding)bind(component, view, R.layout.fragment_login_device_de_register);
    }
}
