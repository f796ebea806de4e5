/*
 * Declares the typed binding for the MPIN create/confirm error layout. It keeps three text views
 * from that layout as final fields and stores two bindable values, an error flag and a description
 * string. The setters are left abstract, so a subclass writes those values into the views. Every
 * static inflate and bind overload resolves to the same layout resource, and the shorter overloads
 * fill in the default binding component before delegating.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.R;

public abstract class FragmentRegistrationCreateConfirmMpinErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCreateConfirmMPINError;

  @NonNull
  public final AppCompatTextView tvCreateConfirmMPINErrorBullet;

  @NonNull
  public final AppCompatTextView tvCreateConfirmMPINInfo;

  @Bindable
  protected Boolean mHasError;

  @Bindable
  protected String mDescription;

  /**
   * Receives views already located by a subclass. The local field count passes straight to the
   * base class, which uses it to size its table of observed fields.
   */
  protected FragmentRegistrationCreateConfirmMpinErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvCreateConfirmMPINError,
      AppCompatTextView tvCreateConfirmMPINErrorBullet,
      AppCompatTextView tvCreateConfirmMPINInfo) {
    // The base class must be set up before the view fields are assigned, because it keeps the root
    // view and binding component that later rebinds rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreateConfirmMPINError = tvCreateConfirmMPINError;
    this.tvCreateConfirmMPINErrorBullet = tvCreateConfirmMPINErrorBullet;
    this.tvCreateConfirmMPINInfo = tvCreateConfirmMPINInfo;
  }

  /**
   * The abstract setter lets the concrete binding mark the flag as changed and schedule a rebind,
   * rather than only storing the value.
   */
  public abstract void setHasError(@Nullable Boolean hasError);

  @Nullable
  public Boolean getHasError() {
    return mHasError;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static FragmentRegistrationCreateConfirmMpinErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without a custom binding component get the same
    // result as the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationCreateConfirmMpinErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationCreateConfirmMpinErrorBinding>inflateInternal(inflater, R.layout.fragment_registration_create_confirm_mpin_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationCreateConfirmMpinErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationCreateConfirmMpinErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentRegistrationCreateConfirmMpinErrorBinding>inflateInternal(inflater, R.layout.fragment_registration_create_confirm_mpin_error, null, false, component);
  }

  public static FragmentRegistrationCreateConfirmMpinErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationCreateConfirmMpinErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id, so the view passed in must be the root of a view
    // inflated from this layout.
    return (FragmentRegistrationCreateConfirmMpinErrorBinding)bind(component, view, R.layout.fragment_registration_create_confirm_mpin_error);
  }
}
