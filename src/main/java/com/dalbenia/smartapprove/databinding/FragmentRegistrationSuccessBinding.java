/*
 * Declares the view fields and the vmData variable for the registration-success layout, along with
 * static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_registration_success, and the
 * data binding library supplies the concrete subclass that fills the fields and implements
 * setVmData. The shorter overloads only add DataBindingUtil.getDefaultComponent() as the
 * component.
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
import com.dalbenia.smartapprove.authentication.registrationSuccess.ViewModelRegistrationSuccess;

public abstract class FragmentRegistrationSuccessBinding extends ViewDataBinding {
  @NonNull
  public final BackbaseButton btnRegistrationSuccessLogin;

  @NonNull
  public final AppCompatImageView imgRegistrationSuccessBranding;

  @NonNull
  public final AppCompatTextView tvRegistrationSuccessBody;

  @NonNull
  public final AppCompatTextView tvRegistrationSuccessHeading;

  @Bindable
  protected ViewModelRegistrationSuccess mVmData;

  /**
   * Subclasses pass the views they located and their count of observed fields; the views are
   * stored final and never reassigned.
   */
  protected FragmentRegistrationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackbaseButton btnRegistrationSuccessLogin,
      AppCompatImageView imgRegistrationSuccessBranding, AppCompatTextView tvRegistrationSuccessBody,
      AppCompatTextView tvRegistrationSuccessHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegistrationSuccessLogin = btnRegistrationSuccessLogin;
    this.imgRegistrationSuccessBranding = imgRegistrationSuccessBranding;
    this.tvRegistrationSuccessBody = tvRegistrationSuccessBody;
    this.tvRegistrationSuccessHeading = tvRegistrationSuccessHeading;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setVmData(@Nullable ViewModelRegistrationSuccess vmData);

  @Nullable
  public ViewModelRegistrationSuccess getVmData() {
    // Returns null until setVmData has been called with a value.
    return mVmData;
  }

  @NonNull
  public static FragmentRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root ViewGroup only supplies layout parameters, and the new
    // view is not added to it.
    return ViewDataBinding.<FragmentRegistrationSuccessBinding>inflateInternal(inflater, R.layout.fragment_registration_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root takes no layout parameters from a container.
    return ViewDataBinding.<FragmentRegistrationSuccessBinding>inflateInternal(inflater, R.layout.fragment_registration_success, null, false, component);
  }

  @NonNull
  public static FragmentRegistrationSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRegistrationSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_registration_success for the library to produce this
    // binding type.
    return (FragmentRegistrationSuccessBinding)bind(component, view, R.layout.fragment_registration_success);
  }
}
