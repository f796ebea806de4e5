/*
 * Declares the data-bound form of layout_mcb_smartapprove_logo: four typed views plus five
 * bindable variables for the back image, logo, app name and logout text. The setters are abstract,
 * so a subclass must store each value and refresh the views; the getters here only read the stored
 * fields. Every inflate and bind overload goes through ViewDataBinding, using the default binding
 * component unless one is passed in. bind casts the resulting binding to this type.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public abstract class LayoutMcbSmartapproveLogoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgMCBSABack;

  @NonNull
  public final AppCompatImageView imgMCBSALogo;

  @NonNull
  public final MaterialTextView tvMCBSAAppName;

  @NonNull
  public final MaterialTextView tvMCBSALogout;

  /**
   * Boxed and nullable. The implementation reads a null value as false when it updates the views.
   */
  @Bindable
  protected Boolean mShowBack;

  @Bindable
  protected Boolean mShowLogout;

  @Bindable
  protected Boolean mShowLogo;

  @Bindable
  protected String mLogoutText;

  /**
   * Held as an observable instead of a plain Boolean, so a change inside the object, and not only
   * a newly set object, can reach the views.
   */
  @Bindable
  protected ObservableBoolean mIsEnabledLogout;

  /**
   * _localFieldCount sizes the slots for observables the binding listens to. The subclass passes
   * 1, for mIsEnabledLogout.
   */
  protected LayoutMcbSmartapproveLogoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgMCBSABack, AppCompatImageView imgMCBSALogo,
      MaterialTextView tvMCBSAAppName, MaterialTextView tvMCBSALogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMCBSABack = imgMCBSABack;
    this.imgMCBSALogo = imgMCBSALogo;
    this.tvMCBSAAppName = tvMCBSAAppName;
    this.tvMCBSALogout = tvMCBSALogout;
  }

  public abstract void setShowBack(@Nullable Boolean showBack);

  /**
   * Returns the last value stored by the setter, which is null until the setter is called.
   */
  @Nullable
  public Boolean getShowBack() {
    return mShowBack;
  }

  public abstract void setShowLogout(@Nullable Boolean showLogout);

  @Nullable
  public Boolean getShowLogout() {
    return mShowLogout;
  }

  public abstract void setShowLogo(@Nullable Boolean showLogo);

  @Nullable
  public Boolean getShowLogo() {
    return mShowLogo;
  }

  public abstract void setLogoutText(@Nullable String logoutText);

  @Nullable
  public String getLogoutText() {
    return mLogoutText;
  }

  public abstract void setIsEnabledLogout(@Nullable ObservableBoolean isEnabledLogout);

  @Nullable
  public ObservableBoolean getIsEnabledLogout() {
    return mIsEnabledLogout;
  }

  @NonNull
  public static LayoutMcbSmartapproveLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the process-wide default component first, then delegates to the overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMcbSmartapproveLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMcbSmartapproveLogoBinding>inflateInternal(inflater, R.layout.layout_mcb_smartapprove_logo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMcbSmartapproveLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMcbSmartapproveLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMcbSmartapproveLogoBinding>inflateInternal(inflater, R.layout.layout_mcb_smartapprove_logo, null, false, component);
  }

  @NonNull
  public static LayoutMcbSmartapproveLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMcbSmartapproveLogoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding for the binding mapped to this layout id for the given view, then
    // narrows the result to this type.
    return (LayoutMcbSmartapproveLogoBinding)bind(component, view, R.layout.layout_mcb_smartapprove_logo);
  }
}
