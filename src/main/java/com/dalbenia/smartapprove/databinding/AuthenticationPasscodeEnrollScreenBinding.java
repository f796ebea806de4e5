/*
 * Declares the typed view fields of the passcode enroll screen for data binding and leaves the
 * concrete wiring to a generated subclass. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with the authentication_passcode_enroll_screen layout. bind goes
 * through ViewDataBinding.bind with the same layout id. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdalor.android.design.button.BackbaseButton;
import com.chaos.view.PinView;
import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public abstract class AuthenticationPasscodeEnrollScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton authenticationJourneyPasscodeEnrollScreenDismissView;

  @NonNull
  public final PinView authenticationJourneyPasscodeEnrollScreenPinView;

  @NonNull
  public final BackbaseButton authenticationJourneyPasscodeEnrollScreenSaveButton;

  @NonNull
  public final Space authenticationJourneyPasscodeEnrollScreenSpace;

  @NonNull
  public final MaterialTextView authenticationJourneyPasscodeEnrollScreenSubtitleView;

  @NonNull
  public final MaterialTextView authenticationJourneyPasscodeEnrollScreenTitleView;

  @NonNull
  public final MaterialTextView authenticationJourneyPasscodeEnterScreenPasscodeHintView;

  /**
   * Called by the subclass with views already looked up from the inflated tree. _bindingComponent,
   * _root and _localFieldCount go unchanged to ViewDataBinding.
   */
  protected AuthenticationPasscodeEnrollScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AppCompatImageButton authenticationJourneyPasscodeEnrollScreenDismissView,
      PinView authenticationJourneyPasscodeEnrollScreenPinView,
      BackbaseButton authenticationJourneyPasscodeEnrollScreenSaveButton,
      Space authenticationJourneyPasscodeEnrollScreenSpace,
      MaterialTextView authenticationJourneyPasscodeEnrollScreenSubtitleView,
      MaterialTextView authenticationJourneyPasscodeEnrollScreenTitleView,
      MaterialTextView authenticationJourneyPasscodeEnterScreenPasscodeHintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationJourneyPasscodeEnrollScreenDismissView = authenticationJourneyPasscodeEnrollScreenDismissView;
    this.authenticationJourneyPasscodeEnrollScreenPinView = authenticationJourneyPasscodeEnrollScreenPinView;
    this.authenticationJourneyPasscodeEnrollScreenSaveButton = authenticationJourneyPasscodeEnrollScreenSaveButton;
    this.authenticationJourneyPasscodeEnrollScreenSpace = authenticationJourneyPasscodeEnrollScreenSpace;
    this.authenticationJourneyPasscodeEnrollScreenSubtitleView = authenticationJourneyPasscodeEnrollScreenSubtitleView;
    this.authenticationJourneyPasscodeEnrollScreenTitleView = authenticationJourneyPasscodeEnrollScreenTitleView;
    this.authenticationJourneyPasscodeEnterScreenPasscodeHintView = authenticationJourneyPasscodeEnterScreenPasscodeHintView;
  }

  @NonNull
  public static AuthenticationPasscodeEnrollScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationPasscodeEnrollScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this binding type to
    // authentication_passcode_enroll_screen, whatever root is passed.
    return ViewDataBinding.<AuthenticationPasscodeEnrollScreenBinding>inflateInternal(inflater, R.layout.authentication_passcode_enroll_screen, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationPasscodeEnrollScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationPasscodeEnrollScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the layout params of the XML root are not resolved against
    // any container.
    return ViewDataBinding.<AuthenticationPasscodeEnrollScreenBinding>inflateInternal(inflater, R.layout.authentication_passcode_enroll_screen, null, false, component);
  }

  /**
   * Does not inflate anything: view must be the root of an already inflated
   * authentication_passcode_enroll_screen layout.
   */
  public static AuthenticationPasscodeEnrollScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationPasscodeEnrollScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the generated binding class for the layout id and returns it as
    // ViewDataBinding, so the result is cast down to this abstract type.
    return (AuthenticationPasscodeEnrollScreenBinding)bind(component, view, R.layout.authentication_passcode_enroll_screen);
  }
}
