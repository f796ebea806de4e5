/*
 * Inflates the fragment_payments_detail_authorise_multi layout and binds its views, including a
 * RecyclerView and the title and total text views, to final fields. Both inflate overloads end in
 * bind, which checks each required child by id in turn, reuses the root itself as multiLayout, and
 * builds the binding only if nothing is missing; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsDetailAuthoriseMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the root view itself, not a nested child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout multiLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FrameLayout spacer;

  @NonNull
  public final ConstraintLayout subParentLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalTv;

  private FragmentPaymentsDetailAuthoriseMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout multiLayout, @NonNull RecyclerView rv,
      @NonNull FrameLayout spacer, @NonNull ConstraintLayout subParentLayout,
      @NonNull TextView textView, @NonNull TextView titleTv, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.multiLayout = multiLayout;
    this.rv = rv;
    this.spacer = spacer;
    this.subParentLayout = subParentLayout;
    this.textView = textView;
    this.titleTv = titleTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseMultiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; attaching happens through addView, so a
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPaymentsDetailAuthoriseMultiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payments_detail_authorise_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseMultiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The label lets any failed lookup break straight to the error path with id still holding that
    // lookup, so reporting needs no per-view branch.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Needs no null check because it is the root cast; a root that is not a ConstraintLayout
      // throws ClassCastException here, before rv or any later view is looked up.
      ConstraintLayout multiLayout = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.spacer;
      FrameLayout spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.subParentLayout;
      // A nested ConstraintLayout found by id, distinct from the root that rootView and
      // multiLayout both refer to.
      ConstraintLayout subParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (subParentLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      return new FragmentPaymentsDetailAuthoriseMultiBinding((ConstraintLayout) rootView, imageView,
          multiLayout, rv, spacer, subParentLayout, textView, titleTv, totalTv);
    }
    // Reached only through a break; for example, if rv is absent, id is R.id.rv and the message
    // ends with id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
