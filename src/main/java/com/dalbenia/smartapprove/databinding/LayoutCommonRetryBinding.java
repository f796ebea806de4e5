/*
 * Declares the views and bindable strings of the retry layout: an image, a retry text view, a
 * label text view and a description text view. Only the label and description have setters, which
 * are left abstract for the subclass. The image and retry text are exposed as fields for callers
 * to use directly. The static inflate and bind methods create or attach a binding for this layout
 * and return it typed as this class.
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

public abstract class LayoutCommonRetryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgRetry;

  @NonNull
  public final MaterialTextView tvRetry;

  @NonNull
  public final MaterialTextView tvRetryDescription;

  @NonNull
  public final MaterialTextView tvRetryLabel;

  /**
   * Holds the last description passed to setDescription, which getDescription returns. It stays
   * null until a value is set.
   */
  @Bindable
  protected String mDescription;

  @Bindable
  protected String mLabel;

  protected LayoutCommonRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgRetry, MaterialTextView tvRetry, MaterialTextView tvRetryDescription,
      MaterialTextView tvRetryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRetry = imgRetry;
    this.tvRetry = tvRetry;
    this.tvRetryDescription = tvRetryDescription;
    this.tvRetryLabel = tvRetryLabel;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static LayoutCommonRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component fall back to the default DataBindingComponent from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonRetryBinding>inflateInternal(inflater, R.layout.layout_common_retry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the caller must add the returned root to
    // a view tree itself.
    return ViewDataBinding.<LayoutCommonRetryBinding>inflateInternal(inflater, R.layout.layout_common_retry, null, false, component);
  }

  @NonNull
  public static LayoutCommonRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonRetryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from this layout.
    return (LayoutCommonRetryBinding)bind(component, view, R.layout.layout_common_retry);
  }
}
