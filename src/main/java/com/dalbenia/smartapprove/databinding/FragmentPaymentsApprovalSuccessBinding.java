/*
 * Wraps the payments approval success layout. It resolves the button, image, comment area, and
 * title and time text views in one pass, so callers hold typed references. inflate creates the
 * tree and hands it to bind. bind checks each required id in order and throws on the first one
 * absent. The root ConstraintLayout is exposed twice, through getRoot() and through parentLayout,
 * because bind takes parentLayout from the root instead of looking it up.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsApprovalSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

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
   * Same object as rootView, since bind casts the root rather than searching below it.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentPaymentsApprovalSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull FrameLayout commentBg,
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
  public static FragmentPaymentsApprovalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsApprovalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters during inflation, and the view is
    // attached only afterwards. Passing attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.fragment_payments_approval_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsApprovalSuccessBinding bind(@NonNull View rootView) {
    int id;
    // When a break leaves this block, id still holds the id that was just searched, and the
    // message below names it. Lookups after that one never run.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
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

      // The root needs no lookup and cannot be missing. It is assigned between the checks without
      // changing which id a later failure reports.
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

      // The first argument and parentLayout are the same root view, both cast to ConstraintLayout.
      return new FragmentPaymentsApprovalSuccessBinding((ConstraintLayout) rootView, button,
          commentBg, commentSpacer, commentTextView, commentTitleTextView, imageView, parentLayout,
          timeTextView, titleTextView);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
