/*
 * Exposes the views of the biometric registration layout as typed fields and holds a
 * ViewModelRegistrationBiometric as the vmData variable. The inflate and bind overloads resolve
 * through the data binding library with a fixed layout resource. The concrete subclass implements
 * setVmData and the handling of button clicks.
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
import com.dalbenia.smartapprove.authentication.registrationBiometric.ViewModelRegistrationBiometric;

public abstract class FragmentRegistrationBiometricBinding extends ViewDataBinding {
  @NonNull
  public final BackbaseButton btnRegistrationBiometricContinue;

  @NonNull
  public final BackbaseButton btnRegistrationBiometricDoItLater;

  @NonNull
  public final AppCompatImageView imgRegistrationBiometricBranding;

  @NonNull
  public final AppCompatTextView tvRegistrationBiometricBody;

  @NonNull
  public final AppCompatTextView tvRegistrationBiometricHeading;

  /**
   * Stays null until setVmData is called; getVmData returns it as it is.
   */
  @Bindable
  protected ViewModelRegistrationBiometric mVmData;

  /**
   * Receives the views the library has located; the root layout is not among the fields of this
   * class.
   */
  protected FragmentRegistrationBiometricBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackbaseButton btnRegistrationBiometricContinue,
      BackbaseButton btnRegistrationBiometricDoItLater,
      AppCompatImageView imgRegistrationBiometricBranding,
      AppCompatTextView tvRegistrationBiometricBody,
      AppCompatTextView tvRegistrationBiometricHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegistrationBiometricContinue = btnRegistrationBiometricContinue;
    this.btnRegistrationBiometricDoItLater = btnRegistrationBiometricDoItLater;
    this.imgRegistrationBiometricBranding = imgRegistrationBiometricBranding;
    this.tvRegistrationBiometricBody = tvRegistrationBiometricBody;
    this.tvRegistrationBiometricHeading = tvRegistrationBiometricHeading;
  }

  /**
   * Abstract so the subclass can record the change before click handling reads the model.
   */
  public abstract void setVmData(@Nullable ViewModelRegistrationBiometric vmData);

  @Nullable
  public ViewModelRegistrationBiometric getVmData() {
    return mVmData;
  }

  @NonNull
  public static FragmentRegistrationBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegistrationBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this method or the next one, always with
    // fragment_registration_biometric.
    return ViewDataBinding.<FragmentRegistrationBiometricBinding>inflateInternal(inflater, R.layout.fragment_registration_biometric, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationBiometricBinding>inflateInternal(inflater, R.layout.fragment_registration_biometric, null, false, component);
  }

  @NonNull
  public static FragmentRegistrationBiometricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBiometricBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding from the view's layout, so the view must come from
    // fragment_registration_biometric for the cast to hold.
    return (FragmentRegistrationBiometricBinding)bind(component, view, R.layout.fragment_registration_biometric);
  }
}
