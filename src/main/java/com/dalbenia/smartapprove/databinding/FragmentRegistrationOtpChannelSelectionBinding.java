/*
 * Declares the typed binding for the OTP channel selection screen. It holds a continue button, the
 * channel selection component, heading and body text, and two nested bindings, one for the logo
 * header and one for the progress overlay. Its one bindable value is the screen's view model, kept
 * in mVmData and set through an abstract setter that a subclass implements to route clicks to it.
 * Every static inflate and bind overload targets the same layout, and the shorter ones supply the
 * default binding component before delegating.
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

import com.galdalor.android.design.button.BackbaseButton;
import com.dalbenia.component.channelSelection.MCBChannelSelection;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.otpChannelSelection.ViewModelRegistrationOTPChannelSelection;

public abstract class FragmentRegistrationOtpChannelSelectionBinding extends ViewDataBinding {
  @NonNull
  public final BackbaseButton btnRegistrationOTPChannelSelectionContinue;

  /**
   * Held as a nested binding rather than a plain view, so its own bindable flags can be set
   * through this field.
   */
  @NonNull
  public final LayoutMcbSmartapproveLogoBinding layoutRegistrationOTPCSBack;

  @NonNull
  public final MCBChannelSelection mcbOTPChannelSelection;

  /**
   * Another nested binding, wrapping the view found at the progress overlay's id.
   */
  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final AppCompatTextView tvRegistrationOTPCSBody;

  @NonNull
  public final AppCompatTextView tvRegistrationOTPCSHeading;

  /**
   * Stored without validation. Code that uses it reads the field at the moment of use, so a view
   * model set after inflation still takes effect.
   */
  @Bindable
  protected ViewModelRegistrationOTPChannelSelection mVmData;

  protected FragmentRegistrationOtpChannelSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackbaseButton btnRegistrationOTPChannelSelectionContinue,
      LayoutMcbSmartapproveLogoBinding layoutRegistrationOTPCSBack,
      MCBChannelSelection mcbOTPChannelSelection, LayoutProgressBinding progressLayout,
      AppCompatTextView tvRegistrationOTPCSBody, AppCompatTextView tvRegistrationOTPCSHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegistrationOTPChannelSelectionContinue = btnRegistrationOTPChannelSelectionContinue;
    this.layoutRegistrationOTPCSBack = layoutRegistrationOTPCSBack;
    this.mcbOTPChannelSelection = mcbOTPChannelSelection;
    this.progressLayout = progressLayout;
    this.tvRegistrationOTPCSBody = tvRegistrationOTPCSBody;
    this.tvRegistrationOTPCSHeading = tvRegistrationOTPCSHeading;
  }

  /**
   * Left abstract so the concrete binding can record the change and notify observers as well as
   * storing the reference.
   */
  public abstract void setVmData(@Nullable ViewModelRegistrationOTPChannelSelection vmData);

  @Nullable
  public ViewModelRegistrationOTPChannelSelection getVmData() {
    return mVmData;
  }

  @NonNull
  public static FragmentRegistrationOtpChannelSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this call and the deprecated component-taking overload
    // produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationOtpChannelSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationOtpChannelSelectionBinding>inflateInternal(inflater, R.layout.fragment_registration_otp_channel_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationOtpChannelSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationOtpChannelSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so layout parameters from a container are not
    // applied during inflation.
    return ViewDataBinding.<FragmentRegistrationOtpChannelSelectionBinding>inflateInternal(inflater, R.layout.fragment_registration_otp_channel_selection, null, false, component);
  }

  public static FragmentRegistrationOtpChannelSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationOtpChannelSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through this layout's id, so the view must come from this same layout.
    return (FragmentRegistrationOtpChannelSelectionBinding)bind(component, view, R.layout.fragment_registration_otp_channel_selection);
  }
}
