/*
 * Holds typed references to the views of the batch bottom-sheet section, so callers don't repeat
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up each required child by id in a fixed order and throws at the first one that is absent;
 * otherwise it builds the binding through the private constructor. The root must be a
 * ConstraintLayout, which is also exposed as batchLayout, and every field is final and set once.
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

public final class FragmentPaymentsViewBottomsheetBatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout batchBg;

  @NonNull
  public final TextView batchDetailSubTitleTv;

  @NonNull
  public final TextView batchDetailTitleTv;

  @NonNull
  public final ImageView batchIv;

  /**
   * Refers to the same object as the root, because bind assigns the cast root view here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout batchLayout;

  @NonNull
  public final TextView batchSubTitleTv;

  @NonNull
  public final View paddingLayout;

  private FragmentPaymentsViewBottomsheetBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout batchBg, @NonNull TextView batchDetailSubTitleTv,
      @NonNull TextView batchDetailTitleTv, @NonNull ImageView batchIv,
      @NonNull ConstraintLayout batchLayout, @NonNull TextView batchSubTitleTv,
      @NonNull View paddingLayout) {
    this.rootView = rootView;
    this.batchBg = batchBg;
    this.batchDetailSubTitleTv = batchDetailSubTitleTv;
    this.batchDetailTitleTv = batchDetailTitleTv;
    this.batchIv = batchIv;
    this.batchLayout = batchLayout;
    this.batchSubTitleTv = batchSubTitleTv;
    this.paddingLayout = paddingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetBatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetBatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root rather than the
    // parent, which is what bind needs, while the parent is still used to build layout parameters.
    // A true attachToParent requires a non-null parent, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_payments_view_bottomsheet_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetBatchBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.batchBg;
      FrameLayout batchBg = ViewBindings.findChildViewById(rootView, id);
      if (batchBg == null) {
        break missingId;
      }

      id = R.id.batchDetailSubTitleTv;
      TextView batchDetailSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailSubTitleTv == null) {
        break missingId;
      }

      id = R.id.batchDetailTitleTv;
      TextView batchDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.batchIv;
      ImageView batchIv = ViewBindings.findChildViewById(rootView, id);
      if (batchIv == null) {
        break missingId;
      }

      // The root itself is the batchLayout view, so no lookup is made, and a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout batchLayout = (ConstraintLayout) rootView;

      id = R.id.batchSubTitleTv;
      TextView batchSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (batchSubTitleTv == null) {
        break missingId;
      }

      id = R.id.paddingLayout;
      View paddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayout == null) {
        break missingId;
      }

      return new FragmentPaymentsViewBottomsheetBatchBinding((ConstraintLayout) rootView, batchBg,
          batchDetailSubTitleTv, batchDetailTitleTv, batchIv, batchLayout, batchSubTitleTv,
          paddingLayout);
    }
    // getResourceName yields the full package:id/name form. For example, a layout lacking only
    // batchSubTitleTv reports that entry even though the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
