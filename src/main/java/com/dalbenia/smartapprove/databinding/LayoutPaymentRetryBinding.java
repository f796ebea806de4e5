/*
 * Binds layout_payment_retry: a ConstraintLayout root with an image, a main and a sub text view,
 * and an action area built from a FrameLayout, a LinearLayout, an ImageView and a TextView. bind
 * checks seven child ids in field order, the action views first, and uses the root itself as
 * parentLayout. All seven must be present, or bind throws naming the first missing id. The inflate
 * overloads create the tree and always end in bind, so an inflated binding has every field set.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class LayoutPaymentRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout actionMarginLayout;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the same object as rootView, since bind assigns it from the cast root and not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView textView;

  private LayoutPaymentRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionImageView, @NonNull LinearLayout actionLayout,
      @NonNull FrameLayout actionMarginLayout, @NonNull TextView actionTextView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView subTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.actionLayout = actionLayout;
    this.actionMarginLayout = actionMarginLayout;
    this.actionTextView = actionTextView;
    this.imageView = imageView;
    this.parentLayout = parentLayout;
    this.subTextView = subTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.layout_payment_retry, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentRetryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Resource ids are snake_case and map to camelCase fields, for example action_image_view to
      // actionImageView. Renaming an id in the layout removes the R.id constant used here.
      id = R.id.action_image_view;
      ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_margin_layout;
      // The lookup is typed by assignment, so a view with this id of an unrelated type fails with
      // ClassCastException rather than with the missing-view message.
      FrameLayout actionMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionMarginLayout == null) {
        break missingId;
      }

      id = R.id.action_text_view;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast runs only after the five action and image lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.sub_text_view;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutPaymentRetryBinding((ConstraintLayout) rootView, actionImageView, actionLayout,
          actionMarginLayout, actionTextView, imageView, parentLayout, subTextView, textView);
    }
    // For example, if only sub_text_view is missing, the five earlier lookups and the root cast
    // succeed, id holds R.id.sub_text_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
