/*
 * Declares the data-binding class for the fragment_payments_footer layout, whose only exposed view
 * is the tvPaymentsFooter MaterialTextView. The static inflate and bind overloads pass this layout
 * id to the ViewDataBinding machinery. The overloads without a component fill in DataBindingUtil's
 * default component. The class declares no bindable variable, so callers only inflate or bind it
 * and read the text view.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public abstract class FragmentPaymentsFooterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvPaymentsFooter;

  protected FragmentPaymentsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull MaterialTextView tvPaymentsFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here. The subclass in this document passes the view that mapBindings placed in slot
    // 1.
    this.tvPaymentsFooter = tvPaymentsFooter;
  }

  @NonNull
  public static FragmentPaymentsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the footer is added to root, and the returned object is still the
    // footer's binding.
    return ViewDataBinding.<FragmentPaymentsFooterBinding>inflateInternal(inflater, R.layout.fragment_payments_footer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentPaymentsFooterBinding>inflateInternal(inflater, R.layout.fragment_payments_footer, null, false, component);
  }

  public static FragmentPaymentsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentsFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for view belongs to the footer layout.
    return (FragmentPaymentsFooterBinding)bind(component, view, R.layout.fragment_payments_footer);
  }
}
