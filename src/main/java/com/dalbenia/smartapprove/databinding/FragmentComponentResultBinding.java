/*
 * Holds typed references to the views of the fragment_component_result layout so callers need no
 * repeated id lookups. inflate creates the view tree and hands it to bind, which finds each
 * required child by id and passes them all to the private constructor; the resulting object only
 * stores and returns them. If any child is absent, bind fails with an exception naming the missing
 * id instead of returning a partial object.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalor.android.design.button.BackbaseButton;
import com.dalbenia.smartapprove.R;

public final class FragmentComponentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackbaseButton button;

  @NonNull
  public final FrameLayout commentBg;

  @NonNull
  public final FrameLayout commentSpacer;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView commentTitleTextView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Same object as the root; the root itself serves as the parent layout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentComponentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackbaseButton button, @NonNull FrameLayout commentBg,
      @NonNull FrameLayout commentSpacer, @NonNull TextView commentTextView,
      @NonNull TextView commentTitleTextView, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView timeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.commentBg = commentBg;
    this.commentSpacer = commentSpacer;
    this.commentTextView = commentTextView;
    this.commentTitleTextView = commentTitleTextView;
    this.imageView = imageView;
    this.parentLayout = parentLayout;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComponentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without a parent's layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComponentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself, so the parent's layout
    // parameters apply while bind still gets the layout's root; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_component_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComponentResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names the
    // view that was missing.
    missingId: {
      id = R.id.button;
      BackbaseButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.comment_bg;
      FrameLayout commentBg = ViewBindings.findChildViewById(rootView, id);
      if (commentBg == null) {
        break missingId;
      }

      id = R.id.commentSpacer;
      FrameLayout commentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (commentSpacer == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.commentTitleTextView;
      TextView commentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup for the root; the cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentComponentResultBinding((ConstraintLayout) rootView, button, commentBg,
          commentSpacer, commentTextView, commentTitleTextView, imageView, parentLayout,
          timeTextView, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
