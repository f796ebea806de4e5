/*
 * Binds the single-payment section of the bottom sheet: a background frame, a currency image, a
 * padding view, and amount and name text views on a ConstraintLayout root. Both inflate overloads
 * end in bind, which looks each child up by id in order and throws on the first absent one. The
 * outer bottom-sheet binding calls bind directly on its included view. The root is exposed both
 * through getRoot and as singleLayout.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsViewBottomsheetSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final ImageView imgPaymentsViewCurrency;

  @NonNull
  public final View paddingLayout;

  /**
   * Same instance as the root view; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout singleLayout;

  @NonNull
  public final TextView tvPaymentsViewAmount;

  @NonNull
  public final TextView tvPaymentsViewName;

  private FragmentPaymentsViewBottomsheetSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bg, @NonNull ImageView imgPaymentsViewCurrency,
      @NonNull View paddingLayout, @NonNull ConstraintLayout singleLayout,
      @NonNull TextView tvPaymentsViewAmount, @NonNull TextView tvPaymentsViewName) {
    this.rootView = rootView;
    this.bg = bg;
    this.imgPaymentsViewCurrency = imgPaymentsViewCurrency;
    this.paddingLayout = paddingLayout;
    this.singleLayout = singleLayout;
    this.tvPaymentsViewAmount = tvPaymentsViewAmount;
    this.tvPaymentsViewName = tvPaymentsViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With the flag false the inflater returns this layout's root, not the parent, which is what
    // bind expects. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_payments_view_bottomsheet_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetSingleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.imgPaymentsViewCurrency;
      ImageView imgPaymentsViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentsViewCurrency == null) {
        break missingId;
      }

      id = R.id.paddingLayout;
      View paddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayout == null) {
        break missingId;
      }

      // The root itself serves as singleLayout, so a root of another type throws a
      // ClassCastException here, before the amount and name lookups run.
      ConstraintLayout singleLayout = (ConstraintLayout) rootView;

      id = R.id.tvPaymentsViewAmount;
      TextView tvPaymentsViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsViewAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentsViewName;
      TextView tvPaymentsViewName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsViewName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no field of the binding is null.
      return new FragmentPaymentsViewBottomsheetSingleBinding((ConstraintLayout) rootView, bg,
          imgPaymentsViewCurrency, paddingLayout, singleLayout, tvPaymentsViewAmount,
          tvPaymentsViewName);
    }
    // Example: a layout with bg and imgPaymentsViewCurrency but no paddingLayout reports
    // paddingLayout's resource name, not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
