/*
 * Declares two text views and three bindable values for the step-guidance step layout: whether to
 * show a bottom divider, the step number and the step description. Concrete subclasses implement
 * the setters, and the getters return the last stored value, which is null until set. The static
 * inflate and bind factories go through the data binding library with
 * R.layout.fragment_step_guidance_steps, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public abstract class FragmentStepGuidanceStepsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvStepGuidanceStepDescription;

  @NonNull
  public final AppCompatTextView tvStepGuidanceStepNumber;

  /**
   * A boxed Boolean, so the value can stay null when unset, which is distinct from false.
   */
  @Bindable
  protected Boolean mShowBottomStepDivider;

  /**
   * Stored as given; the step number is text, not an int.
   */
  @Bindable
  protected String mStepNumber;

  @Bindable
  protected String mStepDescription;

  /**
   * The two views come from the subclass in this order: description first, then number.
   */
  protected FragmentStepGuidanceStepsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView tvStepGuidanceStepDescription,
      AppCompatTextView tvStepGuidanceStepNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStepGuidanceStepDescription = tvStepGuidanceStepDescription;
    this.tvStepGuidanceStepNumber = tvStepGuidanceStepNumber;
  }

  /**
   * Accepts null, as the annotation states; subclasses store the value and request a rebind.
   */
  public abstract void setShowBottomStepDivider(@Nullable Boolean ShowBottomStepDivider);

  @Nullable
  public Boolean getShowBottomStepDivider() {
    return mShowBottomStepDivider;
  }

  public abstract void setStepNumber(@Nullable String StepNumber);

  @Nullable
  public String getStepNumber() {
    return mStepNumber;
  }

  public abstract void setStepDescription(@Nullable String StepDescription);

  @Nullable
  public String getStepDescription() {
    return mStepDescription;
  }

  @NonNull
  public static FragmentStepGuidanceStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStepGuidanceStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view unattached, with root only supplying layout parameters.
    return ViewDataBinding.<FragmentStepGuidanceStepsBinding>inflateInternal(inflater, R.layout.fragment_step_guidance_steps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStepGuidanceStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStepGuidanceStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentStepGuidanceStepsBinding>inflateInternal(inflater, R.layout.fragment_step_guidance_steps, null, false, component);
  }

  @NonNull
  public static FragmentStepGuidanceStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStepGuidanceStepsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_step_guidance_steps for the library to produce this
    // binding type.
    return (FragmentStepGuidanceStepsBinding)bind(component, view, R.layout.fragment_step_guidance_steps);
  }
}
