/*
 * Holds the root and three text views of the fragment_payments_detail_from_to block;
 * FragmentPaymentsDetailBinding keeps two of these, one per side. inflate loads the layout without
 * attaching, optionally adds it to parent, and passes the root to bind. bind checks three child
 * ids in order and throws a NullPointerException naming the first one missing.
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

@SuppressWarnings("unused")
public final class FragmentPaymentsDetailFromToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialTextView tvPaymentsDetailFromToAccount;

  @NonNull
  public final MaterialTextView tvPaymentsDetailFromToLabel;

  @NonNull
  public final MaterialTextView tvPaymentsDetailFromToName;

  private FragmentPaymentsDetailFromToBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout,
      @NonNull MaterialTextView tvPaymentsDetailFromToAccount,
      @NonNull MaterialTextView tvPaymentsDetailFromToLabel,
      @NonNull MaterialTextView tvPaymentsDetailFromToName) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tvPaymentsDetailFromToAccount = tvPaymentsDetailFromToAccount;
    this.tvPaymentsDetailFromToLabel = tvPaymentsDetailFromToLabel;
    this.tvPaymentsDetailFromToName = tvPaymentsDetailFromToName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsDetailFromToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsDetailFromToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same inflate-then-addView pattern as the category row: false here keeps inflate
    // returning the root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payments_detail_from_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsDetailFromToBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked, rather than with the missing-view message.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // Lookup order is account, label, name. If the label is absent, id stays
      // R.id.tvPaymentsDetailFromToLabel when the block is left.
      id = R.id.tvPaymentsDetailFromToAccount;
      MaterialTextView tvPaymentsDetailFromToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsDetailFromToAccount == null) {
        break missingId;
      }

      id = R.id.tvPaymentsDetailFromToLabel;
      MaterialTextView tvPaymentsDetailFromToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsDetailFromToLabel == null) {
        break missingId;
      }

      id = R.id.tvPaymentsDetailFromToName;
      MaterialTextView tvPaymentsDetailFromToName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsDetailFromToName == null) {
        break missingId;
      }

      return new FragmentPaymentsDetailFromToBinding((ConstraintLayout) rootView, parentLayout,
          tvPaymentsDetailFromToAccount, tvPaymentsDetailFromToLabel, tvPaymentsDetailFromToName);
    }
    // Runs only after a break, turning the last id tried into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
