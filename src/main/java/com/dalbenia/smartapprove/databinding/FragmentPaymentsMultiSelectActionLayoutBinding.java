/*
 * Holds typed references to the views of the fragment_payments_multi_select_action_layout layout:
 * approveButton, rejectButton, two divider views, and the root, which is exposed as parentLayout.
 * inflate creates the tree and passes it to bind. bind finds each child by id and constructs the
 * binding only when all of them are present; otherwise it throws a NullPointerException naming the
 * first missing id. Because the constructor is private, every instance has all five public fields
 * non-null.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsMultiSelectActionLayoutBinding implements ViewBinding {
  /**
   * The root of the tree, which must be a ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton approveButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * The root view itself and not a child, so rootView and parentLayout refer to the same object.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatButton rejectButton;

  private FragmentPaymentsMultiSelectActionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton approveButton, @NonNull View divider, @NonNull View divider2,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatButton rejectButton) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.divider = divider;
    this.divider2 = divider2;
    this.parentLayout = parentLayout;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsMultiSelectActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsMultiSelectActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false applies the parent's layout parameters, while
    // the returned view stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_payments_multi_select_action_layout, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsMultiSelectActionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, its id is reported below.
    int id;
    // Lookups run in the order approveButton, divider, divider2, rejectButton. If two are missing,
    // only the first is reported; for example, divider is reported before divider2.
    missingId: {
      id = R.id.approveButton;
      AppCompatButton approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast instead, which throws ClassCastException if the
      // layout's root is not a ConstraintLayout. id still holds R.id.divider2 at this point, but
      // it is overwritten before the next possible break.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rejectButton;
      AppCompatButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      return new FragmentPaymentsMultiSelectActionLayoutBinding((ConstraintLayout) rootView,
          approveButton, divider, divider2, parentLayout, rejectButton);
    }
    // getResourceName yields the full name for the message, for example
    // com.dalbenia.smartapprove:id/rejectButton when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
