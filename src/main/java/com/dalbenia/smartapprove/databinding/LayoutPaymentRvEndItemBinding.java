/*
 * Binds layout_payment_rv_end_item, a ConstraintLayout root with one required MaterialTextView,
 * tvPaymentsFooter. bind exposes the root both through getRoot and as parentLayout, then looks up
 * the footer text view. If the footer is absent, bind throws a NullPointerException naming its id.
 * Both inflate overloads build the tree and funnel into bind.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class LayoutPaymentRvEndItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the cast root.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialTextView tvPaymentsFooter;

  private LayoutPaymentRvEndItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull MaterialTextView tvPaymentsFooter) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tvPaymentsFooter = tvPaymentsFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentRvEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentRvEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_payment_rv_end_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentRvEndItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the footer is searched for.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvPaymentsFooter;
      MaterialTextView tvPaymentsFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsFooter == null) {
        break missingId;
      }

      return new LayoutPaymentRvEndItemBinding((ConstraintLayout) rootView, parentLayout,
          tvPaymentsFooter);
    }
    // When the footer is missing, id holds R.id.tvPaymentsFooter, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
