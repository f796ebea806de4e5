/*
 * Declares the data-binding class for the fragment_login_account_locked layout: typed fields for
 * its views plus one bindable view-model variable, mVmData. The class is abstract, and setVmData
 * is left to the concrete subclass, which reacts to the variable. Every inflate and bind overload
 * funnels into ViewDataBinding's inflateInternal or bind with this layout's id. When no component
 * is given, they use DataBindingUtil's default component, and the library returns the concrete
 * binding for the layout.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdalor.android.design.button.BackbaseButton;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.accountLocked.ViewModelAccountLocked;

public abstract class FragmentLoginAccountLockedBinding extends ViewDataBinding {
  @NonNull
  public final BackbaseButton btnLoginAccountLockedDone;

  @NonNull
  public final ConstraintLayout constraintLoginAccountLockedCall;

  @NonNull
  public final AppCompatImageView imgLoginAccountLockedBranding;

  @NonNull
  public final AppCompatImageView imgLoginAccountLockedCall;

  @NonNull
  public final AppCompatTextView tvLoginAccountLockedBody;

  @NonNull
  public final AppCompatTextView tvLoginAccountLockedCall;

  @NonNull
  public final AppCompatTextView tvLoginAccountLockedHeading;

  /**
   * Bindable variable read by getVmData and written by the concrete class in setVmData. It stays
   * null until set, so getVmData callers must handle null.
   */
  @Bindable
  protected ViewModelAccountLocked mVmData;

  /**
   * Receives views already located by the subclass from its mapped bindings array.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentLoginAccountLockedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackbaseButton btnLoginAccountLockedDone,
      ConstraintLayout constraintLoginAccountLockedCall,
      AppCompatImageView imgLoginAccountLockedBranding,
      AppCompatImageView imgLoginAccountLockedCall, AppCompatTextView tvLoginAccountLockedBody,
      AppCompatTextView tvLoginAccountLockedCall, AppCompatTextView tvLoginAccountLockedHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginAccountLockedDone = btnLoginAccountLockedDone;
    this.constraintLoginAccountLockedCall = constraintLoginAccountLockedCall;
    this.imgLoginAccountLockedBranding = imgLoginAccountLockedBranding;
    this.imgLoginAccountLockedCall = imgLoginAccountLockedCall;
    this.tvLoginAccountLockedBody = tvLoginAccountLockedBody;
    this.tvLoginAccountLockedCall = tvLoginAccountLockedCall;
    this.tvLoginAccountLockedHeading = tvLoginAccountLockedHeading;
  }

  /**
   * Implemented by the concrete binding, which stores the value, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setVmData(@Nullable ViewModelAccountLocked vmData);

  @Nullable
  public ViewModelAccountLocked getVmData() {
    return mVmData;
  }

  @NonNull
  public static FragmentLoginAccountLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true attaches the inflated layout to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginAccountLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginAccountLockedBinding>inflateInternal(inflater, R.layout.fragment_login_account_locked, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginAccountLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginAccountLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentLoginAccountLockedBinding>inflateInternal(inflater, R.layout.fragment_login_account_locked, null, false, component);
  }

  @NonNull
  public static FragmentLoginAccountLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginAccountLockedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding returned is chosen by the fragment_login_account_locked layout id and cast to
    // this class, so the view is expected to come from inflating that layout.
    return (FragmentLoginAccountLockedBinding)bind(component, view, R.layout.fragment_login_account_locked);
  }
}
