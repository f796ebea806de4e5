/*
 * Inflates the fragment_payments_detail_authorise_single layout and binds its amount text views,
 * info icon and text, dividers and padding views to final fields. Two included sections,
 * fromLayout1 and fromLayout2, are exposed as FragmentPaymentsDetailFromToBinding objects rather
 * than raw views, each built by passing the found view to that class's bind. The inflate overloads
 * end in bind, which resolves children in a fixed order and throws a NullPointerException naming
 * the first missing id; the root itself doubles as singleLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsDetailAuthoriseSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountAmountTv;

  @NonNull
  public final TextView amountLabelTv;

  @NonNull
  public final FrameLayout bg;

  /**
   * A nested binding rather than a View: callers reach the included section's views through it,
   * built from the view found under id fromLayout1.
   */
  @NonNull
  public final FragmentPaymentsDetailFromToBinding fromLayout1;

  @NonNull
  public final View fromLayout1Divider;

  @NonNull
  public final FragmentPaymentsDetailFromToBinding fromLayout2;

  @NonNull
  public final View fromLayout2Divider;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final View paddingView;

  @NonNull
  public final View paddingView2;

  /**
   * Same object as the private rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout singleLayout;

  private FragmentPaymentsDetailAuthoriseSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountAmountTv, @NonNull TextView amountLabelTv, @NonNull FrameLayout bg,
      @NonNull FragmentPaymentsDetailFromToBinding fromLayout1, @NonNull View fromLayout1Divider,
      @NonNull FragmentPaymentsDetailFromToBinding fromLayout2, @NonNull View fromLayout2Divider,
      @NonNull ImageView infoIv, @NonNull TextView infoTv, @NonNull View paddingView,
      @NonNull View paddingView2, @NonNull ConstraintLayout singleLayout) {
    this.rootView = rootView;
    this.amountAmountTv = amountAmountTv;
    this.amountLabelTv = amountLabelTv;
    this.bg = bg;
    this.fromLayout1 = fromLayout1;
    this.fromLayout1Divider = fromLayout1Divider;
    this.fromLayout2 = fromLayout2;
    this.fromLayout2Divider = fromLayout2Divider;
    this.infoIv = infoIv;
    this.infoTv = infoTv;
    this.paddingView = paddingView;
    this.paddingView2 = paddingView2;
    this.singleLayout = singleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payments_detail_authorise_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amountAmountTv;
      TextView amountAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountAmountTv == null) {
        break missingId;
      }

      id = R.id.amountLabelTv;
      TextView amountLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelTv == null) {
        break missingId;
      }

      id = R.id.bg;
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fromLayout1;
      View fromLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before later ids are checked; any
      // exception it throws propagates directly instead of reaching the missing-id message below.
      FragmentPaymentsDetailFromToBinding binding_fromLayout1 = FragmentPaymentsDetailFromToBinding.bind(fromLayout1);

      id = R.id.fromLayout1Divider;
      View fromLayout1Divider = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout1Divider == null) {
        break missingId;
      }

      id = R.id.fromLayout2;
      View fromLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout2 == null) {
        break missingId;
      }
      // Same pattern for the second section, bound from the separate view found under id
      // fromLayout2.
      FragmentPaymentsDetailFromToBinding binding_fromLayout2 = FragmentPaymentsDetailFromToBinding.bind(fromLayout2);

      id = R.id.fromLayout2Divider;
      View fromLayout2Divider = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout2Divider == null) {
        break missingId;
      }

      id = R.id.infoIv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.paddingView2;
      View paddingView2 = ViewBindings.findChildViewById(rootView, id);
      if (paddingView2 == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all child lookups have passed.
      ConstraintLayout singleLayout = (ConstraintLayout) rootView;

      // The raw fromLayout1 and fromLayout2 views are not stored; only the nested bindings built
      // from them are passed on.
      return new FragmentPaymentsDetailAuthoriseSingleBinding((ConstraintLayout) rootView,
          amountAmountTv, amountLabelTv, bg, binding_fromLayout1, fromLayout1Divider,
          binding_fromLayout2, fromLayout2Divider, infoIv, infoTv, paddingView, paddingView2,
          singleLayout);
    }
    // For example, if infoTv is absent, every earlier lookup and both nested binds have already
    // succeeded, and id still holds R.id.infoTv, so the message ends with id/infoTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
