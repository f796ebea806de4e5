/*
 * Declares the typed handle for the pager toolbar layout. It holds four view references and three
 * bindable values: a company name, a company id and a single-company flag. A subclass turns those
 * values into view updates. Callers get an instance through the static inflate or bind methods,
 * which pass the fragment_pager_toolbar layout resource to the data binding runtime. Callers then
 * push values through the abstract setters. The getters return whatever the protected fields last
 * received, so a value reads as null until it has been set.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public abstract class FragmentPagerToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintHeaderPaymentCompany;

  @NonNull
  public final ConstraintLayout constraintPagerHeader;

  @NonNull
  public final MaterialTextView tvPagerHeaderCompanyName;

  @NonNull
  public final MaterialTextView tvPagerHeaderCompanyNameId;

  /**
   * Backing fields for the getters below. The subclass writes each field inside its setter before
   * it schedules a rebind, so a getter returns the newest value even while the views still show
   * the old one.
   */
  @Bindable
  protected String mCompanyNameId;

  @Bindable
  protected Boolean mIsSingleCompany;

  @Bindable
  protected String mCompanyName;

  /**
   * The view arguments are stored as they arrive. The subclass constructor decides which mapped
   * layout slot feeds each one.
   */
  protected FragmentPagerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintHeaderPaymentCompany, ConstraintLayout constraintPagerHeader,
      MaterialTextView tvPagerHeaderCompanyName, MaterialTextView tvPagerHeaderCompanyNameId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintHeaderPaymentCompany = constraintHeaderPaymentCompany;
    this.constraintPagerHeader = constraintPagerHeader;
    this.tvPagerHeaderCompanyName = tvPagerHeaderCompanyName;
    this.tvPagerHeaderCompanyNameId = tvPagerHeaderCompanyNameId;
  }

  public abstract void setCompanyNameId(@Nullable String companyNameId);

  @Nullable
  public String getCompanyNameId() {
    return mCompanyNameId;
  }

  public abstract void setIsSingleCompany(@Nullable Boolean isSingleCompany);

  @Nullable
  public Boolean getIsSingleCompany() {
    return mIsSingleCompany;
  }

  public abstract void setCompanyName(@Nullable String companyName);

  @Nullable
  public String getCompanyName() {
    return mCompanyName;
  }

  /**
   * Uses the default binding component from DataBindingUtil and otherwise behaves like the
   * four-argument overload.
   */
  @NonNull
  public static FragmentPagerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPagerToolbarBinding>inflateInternal(inflater, R.layout.fragment_pager_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentPagerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPagerToolbarBinding>inflateInternal(inflater, R.layout.fragment_pager_toolbar, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_pager_toolbar instead of inflating a new
   * one.
   */
  public static FragmentPagerToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagerToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPagerToolbarBinding)bind(component, view, R.layout.fragment_pager_toolbar);
  }
}
