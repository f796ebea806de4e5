/*
 * Declares the typed handle to the views of the fragment_on_boarding layout: a register button, a
 * branding image, heading and body texts, and the included logo header exposed through its own
 * binding. Unlike the login handles, it has no view model variable, so it only holds references
 * that the concrete subclass finds and passes to the constructor. inflate and bind hand the layout
 * id to the data binding runtime and return that subclass.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdalor.android.design.button.BackbaseButton;
import com.dalbenia.smartapprove.R;

/**
 * Abstract, so instances come from inflate or bind, which return the runtime's subclass; every
 * view field is final and non-null.
 */
public abstract class FragmentOnBoardingBinding extends ViewDataBinding {

    @NonNull
    public final BackbaseButton btnOnBoardingRegister;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgOnBoardingBranding;

    /**
     * Gives access to the included header's own binding, whose properties can be set separately
     * from this layout's views.
     */
    @NonNull
    public final LayoutMcbSmartapproveLogoBinding layoutOnBoardingLogo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOnBoardingBody;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOnBoardingHeading;

    protected FragmentOnBoardingBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        BackbaseButton btnOnBoardingRegister,
        androidx.appcompat.widget.AppCompatImageView imgOnBoardingBranding,
        LayoutMcbSmartapproveLogoBinding layoutOnBoardingLogo,
        androidx.appcompat.widget.AppCompatTextView tvOnBoardingBody,
        androidx.appcompat.widget.AppCompatTextView tvOnBoardingHeading
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOnBoardingRegister = btnOnBoardingRegister;
        this.imgOnBoardingBranding = imgOnBoardingBranding;
        this.layoutOnBoardingLogo = layoutOnBoardingLogo;
        this.tvOnBoardingBody = tvOnBoardingBody;
        this.tvOnBoardingHeading = tvOnBoardingHeading;
    }

    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                    boolean attachToParent) {
        // Uses the default component, so a component installed through
        // DataBindingUtil.setDefaultComponent applies here as well.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                    boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_on_boarding, container, attachToParent, component);
    }

    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the root comes back detached for the caller to place.
        return ViewDataBinding.<FragmentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_on_boarding, null, false, component);
    }

    @NonNull
    public static FragmentOnBoardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be this layout's root, because the runtime chooses the binding class
        // from the layout id.
        return (FragmentOnBoardingBinding)bind(component, view, R.layout.fragment_on_boarding);
    }
}
