/*
 * Declares the binding type for the MPIN payment-authorisation layout. It holds final references
 * to its views, including four MPIN text fields with their input layouts, a progress include and a
 * close icon, plus a bindable AuthorizeTransactionViewModel. Subclasses supply setViewModel, and
 * the constructor receives already-resolved views. The static inflate and bind overloads either
 * inflate the layout or attach to an existing view through ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel;

public abstract class AuthorisePaymentWithMpinScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraingRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etMpin1;

  @NonNull
  public final TextInputEditText etMpin2;

  @NonNull
  public final TextInputEditText etMpin3;

  @NonNull
  public final TextInputEditText etMpin4;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Binding of the included progress layout, not a plain view.
   */
  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextInputLayout tilMpin1;

  @NonNull
  public final TextInputLayout tilMpin2;

  @NonNull
  public final TextInputLayout tilMpin3;

  @NonNull
  public final TextInputLayout tilMpin4;

  @NonNull
  public final MaterialTextView titleAuthorise;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Assigned only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected AuthorizeTransactionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are stored as given, in the same order as the fields.
   */
  protected AuthorisePaymentWithMpinScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraingRoot, View divider, TextInputEditText etMpin1,
      TextInputEditText etMpin2, TextInputEditText etMpin3, TextInputEditText etMpin4,
      AppCompatImageView ivClose, LayoutProgressBinding progressLayout, Space space,
      TextInputLayout tilMpin1, TextInputLayout tilMpin2, TextInputLayout tilMpin3,
      TextInputLayout tilMpin4, MaterialTextView titleAuthorise, MaterialTextView tvDesc,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraingRoot = constraingRoot;
    this.divider = divider;
    this.etMpin1 = etMpin1;
    this.etMpin2 = etMpin2;
    this.etMpin3 = etMpin3;
    this.etMpin4 = etMpin4;
    this.ivClose = ivClose;
    this.progressLayout = progressLayout;
    this.space = space;
    this.tilMpin1 = tilMpin1;
    this.tilMpin2 = tilMpin2;
    this.tilMpin3 = tilMpin3;
    this.tilMpin4 = tilMpin4;
    this.titleAuthorise = titleAuthorise;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AuthorizeTransactionViewModel viewModel);

  @Nullable
  public AuthorizeTransactionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthorisePaymentWithMpinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorisePaymentWithMpinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AuthorisePaymentWithMpinScreenBinding>inflateInternal(inflater, R.layout.authorise_payment_with_mpin_screen, root, attachToRoot, component);
  }

  @NonNull
  public static AuthorisePaymentWithMpinScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorisePaymentWithMpinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the parent-dependent layout parameters of the
    // layout's root are not applied.
    return ViewDataBinding.<AuthorisePaymentWithMpinScreenBinding>inflateInternal(inflater, R.layout.authorise_payment_with_mpin_screen, null, false, component);
  }

  public static AuthorisePaymentWithMpinScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthorisePaymentWithMpinScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout and casts the result to this type.
    return (AuthorisePaymentWithMpinScreenBinding)bind(component, view, R.layout.authorise_payment_with_mpin_screen);
  }
}
