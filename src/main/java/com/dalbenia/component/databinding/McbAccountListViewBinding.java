/*
 * Holds typed references to the views of the account list layout, so callers reach them without
 * repeated lookups. A caller either uses an inflate overload, which inflates
 * R.layout.mcb_account_list_view and hands the result to bind, or calls bind on a view inflated
 * elsewhere. bind looks up six required children in a fixed order. The first one that is absent
 * ends the lookup with a NullPointerException naming its ID. The root must be a LinearLayout, and
 * each field is set once in the private constructor.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class McbAccountListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintParentAccountList;

  @NonNull
  public final AppCompatImageView imvAccountListIcon;

  @NonNull
  public final AmountTextView tvAccountAmount;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final ProductNumberTextView tvAccountNumber;

  @NonNull
  public final AppCompatTextView tvHeadingAccountListItem;

  /**
   * Private, so the only instances are the ones bind creates, and bind passes only views it has
   * found.
   */
  private McbAccountListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintParentAccountList,
      @NonNull AppCompatImageView imvAccountListIcon, @NonNull AmountTextView tvAccountAmount,
      @NonNull AppCompatTextView tvAccountName, @NonNull ProductNumberTextView tvAccountNumber,
      @NonNull AppCompatTextView tvHeadingAccountListItem) {
    this.rootView = rootView;
    this.constraintParentAccountList = constraintParentAccountList;
    this.imvAccountListIcon = imvAccountListIcon;
    this.tvAccountAmount = tvAccountAmount;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvHeadingAccountListItem = tvHeadingAccountListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbAccountListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbAccountListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // is still passed so the root gets LayoutParams that suit it. Attaching is done below, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.mcb_account_list_view, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbAccountListViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block, id still names the view that was
    // missing.
    int id;
    // Each break skips the return and lands on the error path. For example, if tvAccountAmount is
    // absent, the first two lookups succeed, id stays R.id.tvAccountAmount, and the exception
    // names that resource.
    missingId: {
      id = R.id.constraintParentAccountList;
      // The local's declared type is the class checked. A view with this ID but a different class
      // throws ClassCastException on this assignment.
      ConstraintLayout constraintParentAccountList = ViewBindings.findChildViewById(rootView, id);
      if (constraintParentAccountList == null) {
        break missingId;
      }

      id = R.id.imvAccountListIcon;
      AppCompatImageView imvAccountListIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvAccountListIcon == null) {
        break missingId;
      }

      id = R.id.tvAccountAmount;
      AmountTextView tvAccountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAmount == null) {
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

      id = R.id.tvHeadingAccountListItem;
      AppCompatTextView tvHeadingAccountListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingAccountListItem == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new McbAccountListViewBinding((LinearLayout) rootView, constraintParentAccountList,
          imvAccountListIcon, tvAccountAmount, tvAccountName, tvAccountNumber,
          tvHeadingAccountListItem);
    }
    // Reached only through a break. The numeric ID is turned into its resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
