/*
 * Declares the typed binding for the OTP entry screen. It holds ten final references from that
 * layout, including the authenticate button, the PIN input, several text views and a nested
 * progress overlay binding. Its one bindable value is a UsernameViewModel kept in mViewModel, with
 * the setter left abstract for a subclass. Every inflate and bind overload resolves to the same
 * OTP entry layout, and the shorter ones fill in the default binding component.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdalor.android.design.button.BackbaseButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.component.pinview.MCBPinView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.username.UsernameViewModel;

public abstract class FragmentRegistrationOtpEnterBinding extends ViewDataBinding {
  @NonNull
  public final BackbaseButton btnOTPAuthenticate;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout constraintOTP;

  @NonNull
  public final MCBPinView mcbPinViewOTP;

  /**
   * A nested binding rather than a view, so the overlay's own fields are reached through it.
   */
  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final AppCompatTextView tvNoReceive;

  @NonNull
  public final MaterialTextView tvOTPDescription;

  @NonNull
  public final MaterialTextView tvOTPEnter;

  @NonNull
  public final MaterialTextView tvOTPHeading;

  @NonNull
  public final AppCompatTextView tvOTPResend;

  /**
   * The view model type is UsernameViewModel. getViewModel returns whatever instance was last set,
   * including null.
   */
  @Bindable
  protected UsernameViewModel mViewModel;

  protected FragmentRegistrationOtpEnterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackbaseButton btnOTPAuthenticate, ImageView closeIv,
      ConstraintLayout constraintOTP, MCBPinView mcbPinViewOTP, LayoutProgressBinding progressLayout,
      AppCompatTextView tvNoReceive, MaterialTextView tvOTPDescription, MaterialTextView tvOTPEnter,
      MaterialTextView tvOTPHeading, AppCompatTextView tvOTPResend) {
    // The base class is constructed first so the root view and component are in place before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOTPAuthenticate = btnOTPAuthenticate;
    this.closeIv = closeIv;
    this.constraintOTP = constraintOTP;
    this.mcbPinViewOTP = mcbPinViewOTP;
    this.progressLayout = progressLayout;
    this.tvNoReceive = tvNoReceive;
    this.tvOTPDescription = tvOTPDescription;
    this.tvOTPEnter = tvOTPEnter;
    this.tvOTPHeading = tvOTPHeading;
    this.tvOTPResend = tvOTPResend;
  }

  /**
   * Left abstract so the concrete binding can mark the change and request a rebind along with
   * storing the reference.
   */
  public abstract void setViewModel(@Nullable UsernameViewModel viewModel);

  @Nullable
  public UsernameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegistrationOtpEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, giving the same result as the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationOtpEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationOtpEnterBinding>inflateInternal(inflater, R.layout.fragment_registration_otp_enter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationOtpEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationOtpEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to its
    // container.
    return ViewDataBinding.<FragmentRegistrationOtpEnterBinding>inflateInternal(inflater, R.layout.fragment_registration_otp_enter, null, false, component);
  }

  public static FragmentRegistrationOtpEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationOtpEnterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's id, so the view passed in must come from the OTP entry
    // layout.
    return (FragmentRegistrationOtpEnterBinding)bind(component, view, R.layout.fragment_registration_otp_enter);
  }
}
