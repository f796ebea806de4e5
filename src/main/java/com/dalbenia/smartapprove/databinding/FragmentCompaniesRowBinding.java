/*
 * Declares the data-bound row layout for one company entry: it holds a tick image and two text
 * views, plus four @Bindable variables, an isForSelectedCompany flag, a current position, a
 * ServiceAgreementsData item and a ListenerOnClickCompany. The setters are abstract and left to a
 * concrete subclass, while the getters just return the protected fields that subclass fills. Every
 * inflate and bind overload hands the fragment_companies_row layout to the ViewDataBinding
 * helpers, using the default binding component unless one is passed in.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany;
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData;

public abstract class FragmentCompaniesRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgCompanyTick;

  @NonNull
  public final MaterialTextView tvCompanyInitial;

  @NonNull
  public final MaterialTextView tvCompanyName;

  /**
   * A boxed Boolean, so it can be null, and the getter returns null until a setter stores a value.
   */
  @Bindable
  protected Boolean mIsForSelectedCompany;

  @Bindable
  protected Integer mCurrentPosition;

  @Bindable
  protected ServiceAgreementsData mData;

  @Bindable
  protected ListenerOnClickCompany mOnClick;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields the
   * concrete subclass uses.
   */
  protected FragmentCompaniesRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCompanyTick, MaterialTextView tvCompanyInitial,
      MaterialTextView tvCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCompanyTick = imgCompanyTick;
    this.tvCompanyInitial = tvCompanyInitial;
    this.tvCompanyName = tvCompanyName;
  }

  public abstract void setIsForSelectedCompany(@Nullable Boolean isForSelectedCompany);

  @Nullable
  public Boolean getIsForSelectedCompany() {
    return mIsForSelectedCompany;
  }

  public abstract void setCurrentPosition(@Nullable Integer currentPosition);

  @Nullable
  public Integer getCurrentPosition() {
    return mCurrentPosition;
  }

  public abstract void setData(@Nullable ServiceAgreementsData data);

  @Nullable
  public ServiceAgreementsData getData() {
    return mData;
  }

  public abstract void setOnClick(@Nullable ListenerOnClickCompany onClick);

  @Nullable
  public ListenerOnClickCompany getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentCompaniesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, supplying the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompaniesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompaniesRowBinding>inflateInternal(inflater, R.layout.fragment_companies_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompaniesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompaniesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompaniesRowBinding>inflateInternal(inflater, R.layout.fragment_companies_row, null, false, component);
  }

  @NonNull
  public static FragmentCompaniesRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompaniesRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_companies_row, the layout id given to the base
    // bind.
    return (FragmentCompaniesRowBinding)bind(component, view, R.layout.fragment_companies_row);
  }
}
