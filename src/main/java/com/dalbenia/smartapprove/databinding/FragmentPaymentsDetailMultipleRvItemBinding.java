/*
 * Holds typed references to the four text views amountTv, countTv, currencyTv and paymentTv of the
 * fragment_payments_detail_multiple_rv_item layout. inflate creates the view tree and passes it to
 * bind. bind looks up each text view by id and constructs the binding only after all four are
 * found; otherwise it throws a NullPointerException carrying the missing view's resource name.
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

public final class FragmentPaymentsDetailMultipleRvItemBinding implements ViewBinding {
  /**
   * The root of the item, which must be a ConstraintLayout because bind casts the root to that
   * type.
   */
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

  private FragmentPaymentsDetailMultipleRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView countTv, @NonNull TextView currencyTv,
      @NonNull TextView paymentTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.countTv = countTv;
    this.currencyTv = currencyTv;
    this.paymentTv = paymentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsDetailMultipleRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsDetailMultipleRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the item's layout
    // parameters, while bind still receives the item root and not the parent.
    View root = inflater.inflate(R.layout.fragment_payments_detail_multiple_rv_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsDetailMultipleRvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, its id is reported below.
    int id;
    // As soon as any lookup returns null, the break skips construction and id still names that
    // view. For example, a missing currencyTv leaves id equal to R.id.currencyTv.
    missingId: {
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

      // The root cast throws ClassCastException if the item's root is not a ConstraintLayout.
      return new FragmentPaymentsDetailMultipleRvItemBinding((ConstraintLayout) rootView, amountTv,
          countTv, currencyTv, paymentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
