/*
 * Gives typed access to the views of the layout_motion_payment_multiple_companies layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up bg, changeTv,
 * nameFirstLetterTv and nameTv by id and casts the root itself to MotionLayout. It returns a
 * binding only when every lookup succeeds and throws otherwise, so no public field of a returned
 * instance is null.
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

public final class LayoutMotionPaymentMultipleCompaniesBinding implements ViewBinding {
  /**
   * Holds the same MotionLayout object as motionLayout, because bind takes both from the root view
   * rather than from a child lookup.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView nameFirstLetterTv;

  @NonNull
  public final TextView nameTv;

  private LayoutMotionPaymentMultipleCompaniesBinding(@NonNull MotionLayout rootView,
      @NonNull View bg, @NonNull TextView changeTv, @NonNull MotionLayout motionLayout,
      @NonNull TextView nameFirstLetterTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.changeTv = changeTv;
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
  public static LayoutMotionPaymentMultipleCompaniesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMotionPaymentMultipleCompaniesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read the root's layout params against it, while false makes
    // the inflater return the layout's own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_motion_payment_multiple_companies, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMotionPaymentMultipleCompaniesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.changeTv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a MotionLayout fails here
      // with ClassCastException, not with the missing-view message.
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

      return new LayoutMotionPaymentMultipleCompaniesBinding((MotionLayout) rootView, bg, changeTv,
          motionLayout, nameFirstLetterTv, nameTv);
    }
    // id still holds the last id tried. For example, if bg is found but changeTv is not, the
    // message names changeTv's resource and not bg's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
