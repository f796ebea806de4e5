/*
 * Gives typed access to the views of layout_motion_payment_single_company. inflate creates the
 * tree and hands its root to bind. bind finds bg, nameFirstLetterTv and nameTv below the root and
 * casts the root itself to MotionLayout. Construction happens only after all three are found, so
 * the public fields are never null. Unlike the multiple-companies binding, this one looks up no
 * changeTv.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class LayoutMotionPaymentSingleCompanyBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View bg;

  /**
   * Holds the same object as rootView, since bind assigns it from the cast root.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView nameFirstLetterTv;

  @NonNull
  public final TextView nameTv;

  private LayoutMotionPaymentSingleCompanyBinding(@NonNull MotionLayout rootView, @NonNull View bg,
      @NonNull MotionLayout motionLayout, @NonNull TextView nameFirstLetterTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.motionLayout = motionLayout;
    this.nameFirstLetterTv = nameFirstLetterTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMotionPaymentSingleCompanyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout params until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMotionPaymentSingleCompanyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_motion_payment_single_company, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMotionPaymentSingleCompanyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Any root type other than MotionLayout throws ClassCastException here, before
      // nameFirstLetterTv is looked up.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.nameFirstLetterTv;
      TextView nameFirstLetterTv = ViewBindings.findChildViewById(rootView, id);
      if (nameFirstLetterTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new LayoutMotionPaymentSingleCompanyBinding((MotionLayout) rootView, bg, motionLayout,
          nameFirstLetterTv, nameTv);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // identifies the view without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
