/*
 * Holds the typed view references for the create and confirm MPIN screen: the action button, the
 * PIN entry view, text views, four included sub-layout bindings and one bindable
 * UsernameViewModel. Callers get an instance through the static inflate or bind factories. Each
 * factory passes this screen's layout resource and either the given or the default binding
 * component to the base class. The subclass in FragmentRegistrationCreateConfirmMPinBindingImpl
 * resolves the views and implements setVmData; this class only stores what it is handed and
 * returns the model from getVmData.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galdalor.android.design.button.BackbaseButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.component.pinview.MCBPinView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.username.UsernameViewModel;

public abstract class FragmentRegistrationCreateConfirmMPinBinding extends ViewDataBinding {
  @NonNull
  public final BackbaseButton btnCreateConfirmMPIN;

  /**
   * Three fields share one include binding type. Each wraps a separate copy of the same error
   * layout and is told apart only by which slot the subclass assigns to it.
   */
  @NonNull
  public final FragmentRegistrationCreateConfirmMpinErrorBinding layoutCreateConfirmMPINErrorConsecutive;

  @NonNull
  public final FragmentRegistrationCreateConfirmMpinErrorBinding layoutCreateConfirmMPINErrorPalindrome;

  @NonNull
  public final FragmentRegistrationCreateConfirmMpinErrorBinding layoutCreateConfirmMPINErrorRepeating;

  @NonNull
  public final LayoutMcbSmartapproveLogoBinding layoutCreateConfirmMPINReset;

  @NonNull
  public final MCBPinView mcbPinViewCreateConfirmMPIN;

  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final MaterialTextView tvCreateConfirmMPINDesc;

  @NonNull
  public final MaterialTextView tvCreateConfirmMPINEnter;

  @NonNull
  public final MaterialTextView tvCreateConfirmMPINErrorTitle;

  @NonNull
  public final AppCompatTextView tvCreateConfirmMPINHeading;

  /**
   * Stored here but written through setVmData in the subclass, which also sets the dirty bit and
   * schedules the rebind; assigning the field directly skips both.
   */
  @Bindable
  protected UsernameViewModel mVmData;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The view arguments arrive
   * already resolved by the caller and are stored unchanged.
   */
  protected FragmentRegistrationCreateConfirmMPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackbaseButton btnCreateConfirmMPIN,
      FragmentRegistrationCreateConfirmMpinErrorBinding layoutCreateConfirmMPINErrorConsecutive,
      FragmentRegistrationCreateConfirmMpinErrorBinding layoutCreateConfirmMPINErrorPalindrome,
      FragmentRegistrationCreateConfirmMpinErrorBinding layoutCreateConfirmMPINErrorRepeating,
      LayoutMcbSmartapproveLogoBinding layoutCreateConfirmMPINReset,
      MCBPinView mcbPinViewCreateConfirmMPIN, LayoutProgressBinding progressLayout,
      MaterialTextView tvCreateConfirmMPINDesc, MaterialTextView tvCreateConfirmMPINEnter,
      MaterialTextView tvCreateConfirmMPINErrorTitle, AppCompatTextView tvCreateConfirmMPINHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateConfirmMPIN = btnCreateConfirmMPIN;
    this.layoutCreateConfirmMPINErrorConsecutive = layoutCreateConfirmMPINErrorConsecutive;
    this.layoutCreateConfirmMPINErrorPalindrome = layoutCreateConfirmMPINErrorPalindrome;
    this.layoutCreateConfirmMPINErrorRepeating = layoutCreateConfirmMPINErrorRepeating;
    this.layoutCreateConfirmMPINReset = layoutCreateConfirmMPINReset;
    this.mcbPinViewCreateConfirmMPIN = mcbPinViewCreateConfirmMPIN;
    this.progressLayout = progressLayout;
    this.tvCreateConfirmMPINDesc = tvCreateConfirmMPINDesc;
    this.tvCreateConfirmMPINEnter = tvCreateConfirmMPINEnter;
    this.tvCreateConfirmMPINErrorTitle = tvCreateConfirmMPINErrorTitle;
    this.tvCreateConfirmMPINHeading = tvCreateConfirmMPINHeading;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * update on the next binding pass rather than immediately.
   */
  public abstract void setVmData(@Nullable UsernameViewModel vmData);

  @Nullable
  public UsernameViewModel getVmData() {
    return mVmData;
  }

  @NonNull
  public static FragmentRegistrationCreateConfirmMPinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, so any component-specific binding
    // adapters come from there.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationCreateConfirmMPinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout parameters
    // are not resolved against any parent.
    return ViewDataBinding.<FragmentRegistrationCreateConfirmMPinBinding>inflateInternal(inflater, R.layout.fragment_registration_create_confirm_m_pin, null, false, component);
  }

  @NonNull
  public static FragmentRegistrationCreateConfirmMPinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout and default component as the single-argument form, but the caller decides the
    // parent and whether the tree is attached to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationCreateConfirmMPinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationCreateConfirmMPinBinding>inflateInternal(inflater, R.layout.fragment_registration_create_confirm_m_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationCreateConfirmMPinBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating one, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationCreateConfirmMPinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives this screen's layout id, so the view is bound as this layout, and the
    // result is cast back to this type.
    return (FragmentRegistrationCreateConfirmMPinBinding)bind(component, view, R.layout.fragment_registration_create_confirm_m_pin);
  }
}
