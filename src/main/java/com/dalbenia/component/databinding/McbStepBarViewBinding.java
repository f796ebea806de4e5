/*
 * Wraps the step bar layout: a FrameLayout root containing a card view and two text views for a
 * page count and its label. bind finds the three children by ID and either returns them all in one
 * binding or throws naming the first missing one.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.component.R;

public final class McbStepBarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView overDraftPageCountLabel;

  @NonNull
  public final AppCompatTextView overDraftPageCountView;

  @NonNull
  public final CardView overdraftCardView;

  private McbStepBarViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView overDraftPageCountLabel,
      @NonNull AppCompatTextView overDraftPageCountView, @NonNull CardView overdraftCardView) {
    this.rootView = rootView;
    this.overDraftPageCountLabel = overDraftPageCountLabel;
    this.overDraftPageCountView = overDraftPageCountView;
    this.overdraftCardView = overdraftCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbStepBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbStepBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only lends layout params. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mcb_step_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbStepBarViewBinding bind(@NonNull View rootView) {
    int id;
    // The label is looked up first, then the count view, then the card. id tracks each step, so
    // the error names the earliest one not found.
    missingId: {
      id = R.id.overDraftPageCountLabel;
      AppCompatTextView overDraftPageCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (overDraftPageCountLabel == null) {
        break missingId;
      }

      id = R.id.overDraftPageCountView;
      AppCompatTextView overDraftPageCountView = ViewBindings.findChildViewById(rootView, id);
      if (overDraftPageCountView == null) {
        break missingId;
      }

      // The resource name overdraft_cardView differs from the field name overdraftCardView, so an
      // error for this view shows the resource spelling.
      id = R.id.overdraft_cardView;
      CardView overdraftCardView = ViewBindings.findChildViewById(rootView, id);
      if (overdraftCardView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new McbStepBarViewBinding((FrameLayout) rootView, overDraftPageCountLabel,
          overDraftPageCountView, overdraftCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
