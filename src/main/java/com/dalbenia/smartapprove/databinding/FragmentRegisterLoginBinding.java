/*
 * Exposes the views of the register/login layout as typed fields and holds the UsernameViewModel
 * that the screen binds to. Every static inflate and bind method ends in the data binding library.
 * The library chooses the concrete binding for the layout resource and hands the views it locates
 * to the protected constructor. The subclass then implements setViewModel and refreshes the views
 * from the model.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdalor.android.design.button.BackbaseButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.username.UsernameViewModel;

public abstract class FragmentRegisterLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout authenticationJourneyUsernameScreenRoot;

  @NonNull
  public final BackbaseButton btnRegisterLogin;

  @NonNull
  public final AppCompatEditText edtRegisterEmailMobile;

  @NonNull
  public final TextInputEditText edtRegisterPassword;

  /**
   * Holds the binding of the included logo layout rather than a plain view, so that layout's own
   * variables can be set through it.
   */
  @NonNull
  public final LayoutMcbSmartapproveLogoBinding layoutRegisterLogo;

  @NonNull
  public final TextInputLayout tilLabelRegisterPassword;

  @NonNull
  public final TextView tncTextView;

  @NonNull
  public final MaterialTextView tvRegisterEmailMobile;

  @NonNull
  public final AppCompatTextView tvRegisterHeading;

  @NonNull
  public final MaterialTextView txtLabelRegisterPassword;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it is null until a model is set.
   */
  @Bindable
  protected UsernameViewModel mViewModel;

  /**
   * Takes views the library has already located; _localFieldCount tells the base class how many
   * observable slots the subclass will register.
   */
  protected FragmentRegisterLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout authenticationJourneyUsernameScreenRoot, BackbaseButton btnRegisterLogin,
      AppCompatEditText edtRegisterEmailMobile, TextInputEditText edtRegisterPassword,
      LayoutMcbSmartapproveLogoBinding layoutRegisterLogo,
      TextInputLayout tilLabelRegisterPassword, TextView tncTextView,
      MaterialTextView tvRegisterEmailMobile, AppCompatTextView tvRegisterHeading,
      MaterialTextView txtLabelRegisterPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationJourneyUsernameScreenRoot = authenticationJourneyUsernameScreenRoot;
    this.btnRegisterLogin = btnRegisterLogin;
    this.edtRegisterEmailMobile = edtRegisterEmailMobile;
    this.edtRegisterPassword = edtRegisterPassword;
    this.layoutRegisterLogo = layoutRegisterLogo;
    this.tilLabelRegisterPassword = tilLabelRegisterPassword;
    this.tncTextView = tncTextView;
    this.tvRegisterEmailMobile = tvRegisterEmailMobile;
    this.tvRegisterHeading = tvRegisterHeading;
    this.txtLabelRegisterPassword = txtLabelRegisterPassword;
  }

  /**
   * Abstract so that, besides storing the model, the subclass can mark it dirty and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable UsernameViewModel viewModel);

  @Nullable
  public UsernameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both paths that take a parent end here with the fixed layout resource; attachToRoot adds the
    // inflated view to root, as LayoutInflater does.
    return ViewDataBinding.<FragmentRegisterLoginBinding>inflateInternal(inflater, R.layout.fragment_register_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Component-only path: always inflates detached, with a null parent.
    return ViewDataBinding.<FragmentRegisterLoginBinding>inflateInternal(inflater, R.layout.fragment_register_login, null, false, component);
  }

  @NonNull
  public static FragmentRegisterLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The library chooses the binding from the view's layout, so
    // the cast holds only for a view from fragment_register_login.
    return (FragmentRegisterLoginBinding)bind(component, view, R.layout.fragment_register_login);
  }
}
