/*
 * Declares the binding type for the unsuccessful-OTP layout. It exposes the start-again button,
 * branding image, heading and body text as public final fields, plus a bindable reference to the
 * failure screen's view model. The static inflate and bind overloads that take no component look
 * up DataBindingUtil's default. They forward it to the component-taking overloads, which inflate
 * or attach using the fragment_otp_authentication_unsuccessful layout id. Binding behaviour and
 * setVmData come from the subclass.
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
import com.dalbenia.smartapprove.authentication.otpAuthenticationUnSuccessful.ViewModelOTPAuthenticationUnSuccessful;

public abstract class FragmentOtpAuthenticationUnsuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final BackbaseButton btnOTPUnSuccessfulStartAgain;

  @NonNull
  public final AppCompatImageView imgOTPUnSuccessfulBranding;

  @NonNull
  public final AppCompatTextView tvOTPUnSuccessfulBody;

  @NonNull
  public final AppCompatTextView tvOTPUnSuccessfulHeading;

  /**
   * Read by the subclass when the start-again button is clicked; assigned only through setVmData.
   */
  @Bindable
  protected ViewModelOTPAuthenticationUnSuccessful mVmData;

  /**
   * The views arrive already resolved from the inflated tree; _localFieldCount tells the parent
   * how many observable fields the subclass tracks.
   */
  protected FragmentOtpAuthenticationUnsuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackbaseButton btnOTPUnSuccessfulStartAgain,
      AppCompatImageView imgOTPUnSuccessfulBranding, AppCompatTextView tvOTPUnSuccessfulBody,
      AppCompatTextView tvOTPUnSuccessfulHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOTPUnSuccessfulStartAgain = btnOTPUnSuccessfulStartAgain;
    this.imgOTPUnSuccessfulBranding = imgOTPUnSuccessfulBranding;
    this.tvOTPUnSuccessfulBody = tvOTPUnSuccessfulBody;
    this.tvOTPUnSuccessfulHeading = tvOTPUnSuccessfulHeading;
  }

  /**
   * FragmentOtpAuthenticationUnsuccessfulBindingImpl stores the model, flags it dirty, notifies
   * observers of the change and schedules a rebind.
   */
  public abstract void setVmData(@Nullable ViewModelOTPAuthenticationUnSuccessful vmData);

  @Nullable
  public ViewModelOTPAuthenticationUnSuccessful getVmData() {
    return mVmData;
  }

  @NonNull
  public static FragmentOtpAuthenticationUnsuccessfulBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpAuthenticationUnsuccessfulBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpAuthenticationUnsuccessfulBinding>inflateInternal(inflater, R.layout.fragment_otp_authentication_unsuccessful, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpAuthenticationUnsuccessfulBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() in the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpAuthenticationUnsuccessfulBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpAuthenticationUnsuccessfulBinding>inflateInternal(inflater, R.layout.fragment_otp_authentication_unsuccessful, null, false, component);
  }

  public static FragmentOtpAuthenticationUnsuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpAuthenticationUnsuccessfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Which binding bind creates depends on the layout id; the cast succeeds only for a view
    // inflated from this layout.
    return (FragmentOtpAuthenticationUnsuccessfulBinding)bind(component, view, R.layout.fragment_otp_authentication_unsuccessful);
  }
}
