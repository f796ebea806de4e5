/*
 * Binds a row layout with four text views, named for a count, a currency, a payment and a
 * separator, over a ConstraintLayout root. inflate creates the row and calls bind, which resolves
 * the children in order and throws for the first missing id. Calling the three-argument inflate
 * with a parent and false gives the row its parent's layout parameters while leaving attachment to
 * the RecyclerView that hosts it.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsViewBottomsheetRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView paymentTv;

  @NonNull
  public final TextView separatorTv;

  private FragmentPaymentsViewBottomsheetRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull TextView currencyTv, @NonNull TextView paymentTv,
      @NonNull TextView separatorTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.currencyTv = currencyTv;
    this.paymentTv = paymentTv;
    this.separatorTv = separatorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetRvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetRvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays this row's own view, not the parent, because the flag is false. Attaching by hand
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payments_view_bottomsheet_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetRvItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // countTv is checked first, so a row missing every child reports countTv.
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.paymentTv;
      TextView paymentTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTv == null) {
        break missingId;
      }

      id = R.id.separatorTv;
      TextView separatorTv = ViewBindings.findChildViewById(rootView, id);
      if (separatorTv == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout; any other root type throws a
      // ClassCastException after all four lookups have succeeded.
      return new FragmentPaymentsViewBottomsheetRvItemBinding((ConstraintLayout) rootView, countTv,
          currencyTv, paymentTv, separatorTv);
    }
    // getResourceName turns the kept integer id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
