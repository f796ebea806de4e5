/*
 * Binds the account selector layout, R.layout.mcb_account_selector_view, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which can also be called directly on a
 * view inflated elsewhere. The root serves as the parent field without any lookup. bind then looks
 * up six required children in order and stops at the first one missing, throwing a
 * NullPointerException that names its ID. All references are final and fixed at construction.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalor.android.design.amount.AmountTextView;
import com.galdalor.android.design.product_number.ProductNumberTextView;
import com.dalbenia.component.R;

public final class McbAccountSelectorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so the
   * two references never differ.
   */
  @NonNull
  public final ConstraintLayout constaintParentAccountSelector;

  @NonNull
  public final AppCompatImageView imvChevron;

  @NonNull
  public final AmountTextView tvAccountBalance;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final ProductNumberTextView tvAccountNumber;

  @NonNull
  public final AppCompatTextView tvSelectAccount;

  /**
   * Typed as plain View, so a view of any class with this ID passes the type check.
   */
  @NonNull
  public final View viewDecorAccountSelector;

  /**
   * Private; bind is the only caller and supplies found, non-null views.
   */
  private McbAccountSelectorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constaintParentAccountSelector,
      @NonNull AppCompatImageView imvChevron, @NonNull AmountTextView tvAccountBalance,
      @NonNull AppCompatTextView tvAccountName, @NonNull ProductNumberTextView tvAccountNumber,
      @NonNull AppCompatTextView tvSelectAccount, @NonNull View viewDecorAccountSelector) {
    this.rootView = rootView;
    this.constaintParentAccountSelector = constaintParentAccountSelector;
    this.imvChevron = imvChevron;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvSelectAccount = tvSelectAccount;
    this.viewDecorAccountSelector = viewDecorAccountSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbAccountSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbAccountSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, and attaching is done afterwards with addView, so bind
    // always gets the inflated root. The parent still decides the root's LayoutParams.
    View root = inflater.inflate(R.layout.mcb_account_selector_view, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbAccountSelectorViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the first view that was not
    // found.
    int id;
    missingId: {
      // No lookup or null check happens for this field. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any child is checked.
      ConstraintLayout constaintParentAccountSelector = (ConstraintLayout) rootView;

      // Lookups run in this order. For example, if imvChevron exists but tvAccountBalance does
      // not, the break leaves id as R.id.tvAccountBalance.
      id = R.id.imvChevron;
      AppCompatImageView imvChevron = ViewBindings.findChildViewById(rootView, id);
      if (imvChevron == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      AmountTextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      AppCompatTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      ProductNumberTextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvSelectAccount;
      AppCompatTextView tvSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      id = R.id.viewDecorAccountSelector;
      View viewDecorAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewDecorAccountSelector == null) {
        break missingId;
      }

      // Only reached when all six children were found. The same root object goes in as both
      // rootView and constaintParentAccountSelector.
      return new McbAccountSelectorViewBinding((ConstraintLayout) rootView,
          constaintParentAccountSelector, imvChevron, tvAccountBalance, tvAccountName,
          tvAccountNumber, tvSelectAccount, viewDecorAccountSelector);
    }
    // Runs only after a break. The resource name of the missing ID, such as package:id/entry, goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
