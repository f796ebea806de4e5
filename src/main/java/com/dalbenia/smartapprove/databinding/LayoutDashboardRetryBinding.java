/*
 * Binds layout_dashboard_retry, looking up the same seven child ids as
 * LayoutComponentHeroErrorBinding and exposing the root as parentLayout. Callers inflate it,
 * optionally into a parent, and get the binding back from bind. bind resolves every child by id in
 * a fixed order and stops at the first absent one with a NullPointerException giving its resource
 * name. The fields are final and are set once.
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

public final class LayoutDashboardRetryBinding implements ViewBinding {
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
   * Not a child view: it is the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView textView;

  private LayoutDashboardRetryBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDashboardRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The explicit addView below runs only when asked, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dashboard_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardRetryBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so the throw after the labeled block can report which lookup
    // failed. For example, a layout lacking sub_text_view passes the first five lookups, and the
    // message names sub_text_view.
    int id;
    missingId: {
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

      // Cast from the root between lookups, so a root of the wrong type fails with a
      // ClassCastException after the first five ids have already been found.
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

      // The root is cast again for the rootView argument, so rootView and parentLayout end up as
      // one object.
      return new LayoutDashboardRetryBinding((ConstraintLayout) rootView, actionImageView,
          actionLayout, actionMarginLayout, actionTextView, imageView, parentLayout, subTextView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
