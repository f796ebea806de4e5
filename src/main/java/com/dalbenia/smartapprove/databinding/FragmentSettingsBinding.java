/*
 * Declares the settings layout's eight view fields and its vmData variable, plus static factories
 * that inflate or bind R.layout.fragment_settings. Each factory delegates to
 * ViewDataBinding.inflateInternal or bind, and the library returns the concrete subclass that
 * implements setVmData and fills the fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.settings.viewmodel.ViewModelSettings;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial scSettingsBiometric;

  @NonNull
  public final ImageView tncIv;

  @NonNull
  public final MaterialTextView tncTv;

  @NonNull
  public final LinearLayout tncView;

  @NonNull
  public final MaterialTextView tvHeaderSettings;

  @NonNull
  public final MaterialTextView tvSettingsAppNameVersion;

  @NonNull
  public final MaterialTextView tvSettingsCopyright;

  @NonNull
  public final MaterialTextView tvSettingsLogout;

  @Bindable
  protected ViewModelSettings mVmData;

  /**
   * Parameter order here, not the layout's slot order, decides which view lands in which field.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial scSettingsBiometric, ImageView tncIv, MaterialTextView tncTv,
      LinearLayout tncView, MaterialTextView tvHeaderSettings,
      MaterialTextView tvSettingsAppNameVersion, MaterialTextView tvSettingsCopyright,
      MaterialTextView tvSettingsLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scSettingsBiometric = scSettingsBiometric;
    this.tncIv = tncIv;
    this.tncTv = tncTv;
    this.tncView = tncView;
    this.tvHeaderSettings = tvHeaderSettings;
    this.tvSettingsAppNameVersion = tvSettingsAppNameVersion;
    this.tvSettingsCopyright = tvSettingsCopyright;
    this.tvSettingsLogout = tvSettingsLogout;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setVmData(@Nullable ViewModelSettings vmData);

  @Nullable
  public ViewModelSettings getVmData() {
    // Returns null until a view model has been set.
    return mVmData;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the new view unattached, with root only supplying layout
    // parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_settings for the library to produce this binding type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
