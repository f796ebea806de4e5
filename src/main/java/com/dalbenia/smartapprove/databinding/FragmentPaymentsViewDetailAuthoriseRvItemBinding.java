/*
 * Binds a row layout with amount, count, currency, payment and separator text views over a
 * ConstraintLayout root. This is the same set as the bottom-sheet row binding plus amountTv.
 * inflate builds the row and calls bind, which resolves the five children by id in a fixed order.
 * It throws naming the first missing one; otherwise it returns a binding whose fields are all set.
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

public final class FragmentPaymentsViewDetailAuthoriseRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView paymentTv;

  @NonNull
  public final TextView separatorTv;

  private FragmentPaymentsViewDetailAuthoriseRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView countTv, @NonNull TextView currencyTv,
      @NonNull TextView paymentTv, @NonNull TextView separatorTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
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
  public static FragmentPaymentsViewDetailAuthoriseRvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsViewDetailAuthoriseRvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the row's own view. Attaching happens only when asked, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payments_view_detail_authorise_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsViewDetailAuthoriseRvItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // amountTv is looked up first, so a row lacking it reports amountTv even if other children
      // are also missing.
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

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

      // Reached only after all five lookups passed; the cast throws a ClassCastException if the
      // row root is not a ConstraintLayout.
      return new FragmentPaymentsViewDetailAuthoriseRvItemBinding((ConstraintLayout) rootView,
          amountTv, countTv, currencyTv, paymentTv, separatorTv);
    }
    // The saved id is turned into its package:id/name resource name to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
