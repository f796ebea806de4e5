/*
 * Wraps one review list row: a ConstraintLayout root holding a divider view, a label and two text
 * views. inflate builds the tree and bind looks each child up by ID. bind returns a binding only
 * when all four are found, and otherwise throws with the missing view's resource name.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.component.R;

public final class McbReviewListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View reviewItemDivider;

  @NonNull
  public final AppCompatTextView reviewItemLabel;

  @NonNull
  public final AppCompatTextView reviewItemText1;

  @NonNull
  public final AppCompatTextView reviewItemText2;

  private McbReviewListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View reviewItemDivider, @NonNull AppCompatTextView reviewItemLabel,
      @NonNull AppCompatTextView reviewItemText1, @NonNull AppCompatTextView reviewItemText2) {
    this.rootView = rootView;
    this.reviewItemDivider = reviewItemDivider;
    this.reviewItemLabel = reviewItemLabel;
    this.reviewItemText1 = reviewItemText1;
    this.reviewItemText2 = reviewItemText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout params. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mcb_review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbReviewListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go divider, label, text1, text2, and id is set before each one. A break therefore
    // leaves id naming the first view missing.
    missingId: {
      id = R.id.review_item_divider;
      View reviewItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemDivider == null) {
        break missingId;
      }

      id = R.id.review_item_label;
      AppCompatTextView reviewItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemLabel == null) {
        break missingId;
      }

      id = R.id.review_item_text1;
      AppCompatTextView reviewItemText1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemText1 == null) {
        break missingId;
      }

      id = R.id.review_item_text2;
      AppCompatTextView reviewItemText2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemText2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new McbReviewListItemBinding((ConstraintLayout) rootView, reviewItemDivider,
          reviewItemLabel, reviewItemText1, reviewItemText2);
    }
    // A missing second text view, for instance, reports a resource name ending in
    // id/review_item_text2, not the field name reviewItemText2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
