/*
 * Binds the layout_component_hero_error layout to typed references for its image, two texts and
 * action row, so callers do not look views up themselves. Both inflate methods build the view tree
 * and pass its root to bind. bind finds each child by id and fills the final fields once; none of
 * them change after construction. If a child is absent, bind throws a NullPointerException that
 * names the first id it could not find.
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

public final class LayoutComponentHeroErrorBinding implements ViewBinding {
  /**
   * Holds the same object as heroErrorParentLayout, because bind casts the root view into both.
   */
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
  public final ConstraintLayout heroErrorParentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView textView;

  private LayoutComponentHeroErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionImageView, @NonNull LinearLayout actionLayout,
      @NonNull FrameLayout actionMarginLayout, @NonNull TextView actionTextView,
      @NonNull ConstraintLayout heroErrorParentLayout, @NonNull ImageView imageView,
      @NonNull TextView subTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.actionLayout = actionLayout;
    this.actionMarginLayout = actionMarginLayout;
    this.actionTextView = actionTextView;
    this.heroErrorParentLayout = heroErrorParentLayout;
    this.imageView = imageView;
    this.subTextView = subTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static LayoutComponentHeroErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComponentHeroErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root without
    // adding it. The add happens below only on request, and attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_component_hero_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentHeroErrorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails and breaks out of the labeled block, the
    // message below names that exact view.
    int id;
    missingId: {
      id = R.id.action_image_view;
      // Each lookup returns null when no view under rootView has the id. The checks run in field
      // order, so if both action_layout and text_view are absent, the message names action_layout.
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
      FrameLayout actionMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionMarginLayout == null) {
        break missingId;
      }

      id = R.id.action_text_view;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      // The root itself serves as this view, with no lookup. A root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-id error.
      ConstraintLayout heroErrorParentLayout = (ConstraintLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      return new LayoutComponentHeroErrorBinding((ConstraintLayout) rootView, actionImageView,
          actionLayout, actionMarginLayout, actionTextView, heroErrorParentLayout, imageView,
          subTextView, textView);
    }
    // Reached only through a break. It turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
