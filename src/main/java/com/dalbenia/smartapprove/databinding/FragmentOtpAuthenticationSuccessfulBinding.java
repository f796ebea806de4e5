/*
 * Declares the binding type for the successful-OTP layout, holding its continue button, branding
 * image and two text views as public final fields. It also holds a bindable view-model reference.
 * Static factories either inflate the layout or attach to an existing view. The overloads without
 * a component fetch the default one from DataBindingUtil and pass it to the overloads that take
 * one; those call inflateInternal or bind with the layout id. The subclass supplies setVmData and
 * the binding logic.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdalor.android.design.button.BackbaseButton;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.otpAuthenticationSuccessful.ViewModelOTPAuthenticationSuccessful;

public abstract class FragmentOtpAuthenticationSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final BackbaseButton btnOTPSuccessfulContinue;

  @NonNull
  public final AppCompatImageView imgOTPSuccessfulBranding;

  @NonNull
  public final AppCompatTextView tvOTPSuccessfulBody;

  @NonNull
  public final AppCompatTextView tvOTPSuccessfulHeading;

  /**
   * Read by the subclass when the continue button is clicked; changed only through setVmData.
   */
  @Bindable
  protected ViewModelOTPAuthenticationSuccessful mVmData;

  /**
   * The subclass passes the views already found in the inflated tree; _localFieldCount is the
   * number of observable fields it watches.
   */
  protected FragmentOtpAuthenticationSuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackbaseButton btnOTPSuccessfulContinue,
      AppCompatImageView imgOTPSuccessfulBranding, AppCompatTextView tvOTPSuccessfulBody,
      AppCompatTextView tvOTPSuccessfulHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOTPSuccessfulContinue = btnOTPSuccessfulContinue;
    this.imgOTPSuccessfulBranding = imgOTPSuccessfulBranding;
    this.tvOTPSuccessfulBody = tvOTPSuccessfulBody;
    this.tvOTPSuccessfulHeading = tvOTPSuccessfulHeading;
  }

  /**
   * FragmentOtpAuthenticationSuccessfulBindingImpl stores the model, sets a dirty bit, notifies
   * observers and requests a rebind.
   */
  public abstract void setVmData(@Nullable ViewModelOTPAuthenticationSuccessful vmData);

  @Nullable
  public ViewModelOTPAuthenticationSuccessful getVmData() {
    return mVmData;
  }

  @NonNull
  public static FragmentOtpAuthenticationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpAuthenticationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpAuthenticationSuccessfulBinding>inflateInternal(inflater, R.layout.fragment_otp_authentication_successful, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpAuthenticationSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is not attached and the caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpAuthenticationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpAuthenticationSuccessfulBinding>inflateInternal(inflater, R.layout.fragment_otp_authentication_successful, null, false, component);
  }

  public static FragmentOtpAuthenticationSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpAuthenticationSuccessfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to create; the cast holds only when view is the root
    // of this layout.
    return (FragmentOtpAuthenticationSuccessfulBinding)bind(component, view, R.layout.fragment_otp_authentication_successful);
  }
}
