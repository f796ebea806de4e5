/*
 * Declares the binding for the step guidance screen: a start button, a heading text view, and four
 * included layouts, each exposed through its own generated binding. One of these is the logo, and
 * the other three are step layouts that share FragmentStepGuidanceStepsBinding. The class also
 * holds a bindable ViewModelStepGuidance, written through an abstract setVmData that a subclass
 * implements and read back by getVmData. Inflation and binding all target the
 * authentication_step_guide_screen layout through ViewDataBinding, using the default component
 * when none is passed.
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
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.otp.ViewModelStepGuidance;

public abstract class AuthenticationStepGuideScreenBinding extends ViewDataBinding {
  @NonNull
  public final BackbaseButton btnStepGuidanceStart;

  @NonNull
  public final LayoutMcbSmartapproveLogoBinding layoutStepGuidanceLogo;

  /**
   * The three step fields share one binding type, so each included copy of the same layout is told
   * apart only by its field.
   */
  @NonNull
  public final FragmentStepGuidanceStepsBinding layoutStepGuidanceStepOne;

  @NonNull
  public final FragmentStepGuidanceStepsBinding layoutStepGuidanceStepThree;

  @NonNull
  public final FragmentStepGuidanceStepsBinding layoutStepGuidanceStepTwo;

  @NonNull
  public final AppCompatTextView tvStepGuidanceHeading;

  @Bindable
  protected ViewModelStepGuidance mVmData;

  protected AuthenticationStepGuideScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackbaseButton btnStepGuidanceStart,
      LayoutMcbSmartapproveLogoBinding layoutStepGuidanceLogo,
      FragmentStepGuidanceStepsBinding layoutStepGuidanceStepOne,
      FragmentStepGuidanceStepsBinding layoutStepGuidanceStepThree,
      FragmentStepGuidanceStepsBinding layoutStepGuidanceStepTwo,
      AppCompatTextView tvStepGuidanceHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStepGuidanceStart = btnStepGuidanceStart;
    this.layoutStepGuidanceLogo = layoutStepGuidanceLogo;
    this.layoutStepGuidanceStepOne = layoutStepGuidanceStepOne;
    this.layoutStepGuidanceStepThree = layoutStepGuidanceStepThree;
    this.layoutStepGuidanceStepTwo = layoutStepGuidanceStepTwo;
    this.tvStepGuidanceHeading = tvStepGuidanceHeading;
  }

  /**
   * Declared abstract so the layout's generated subclass decides how a new model reaches the
   * views; null is accepted.
   */
  public abstract void setVmData(@Nullable ViewModelStepGuidance vmData);

  @Nullable
  public ViewModelStepGuidance getVmData() {
    return mVmData;
  }

  @NonNull
  public static AuthenticationStepGuideScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationStepGuideScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthenticationStepGuideScreenBinding>inflateInternal(inflater, R.layout.authentication_step_guide_screen, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationStepGuideScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationStepGuideScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AuthenticationStepGuideScreenBinding>inflateInternal(inflater, R.layout.authentication_step_guide_screen, null, false, component);
  }

  /**
   * Expects the root of an already inflated step guidance layout; nothing is inflated here.
   */
  public static AuthenticationStepGuideScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationStepGuideScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the generated class, and the result is returned as this abstract type.
    return (AuthenticationStepGuideScreenBinding)bind(component, view, R.layout.authentication_step_guide_screen);
  }
}
