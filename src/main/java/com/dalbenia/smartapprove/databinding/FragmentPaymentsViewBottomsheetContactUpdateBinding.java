/*
 * Binds the contact-update section of the payments bottom sheet: an image, a background frame, a
 * padding view, and label and value text views for name, email, mobile number with country code,
 * and mobile operator. inflate builds the view tree and hands its root to bind. bind resolves
 * eleven children by id in a fixed order and throws for the first one that is absent. The root
 * must be a ConstraintLayout and is exposed twice, through getRoot and as parentLayout. The outer
 * bottom-sheet binding also calls bind directly on its included view, skipping inflate.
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

public final class FragmentPaymentsViewBottomsheetContactUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final TextView emailLabelTv;

  @NonNull
  public final TextView emailValueTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView mobileNumberCountryCodeValueTv;

  @NonNull
  public final TextView mobileNumberLabelTv;

  @NonNull
  public final TextView mobileNumberValueTv;

  @NonNull
  public final TextView mobileOperatorLabelTv;

  @NonNull
  public final TextView mobileOperatorValueTv;

  @NonNull
  public final TextView nameValueTv;

  @NonNull
  public final View paddingLayout;

  /**
   * Same object as the root view; bind assigns it from the cast root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private FragmentPaymentsViewBottomsheetContactUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bg, @NonNull TextView emailLabelTv, @NonNull TextView emailValueTv,
      @NonNull ImageView iv, @NonNull TextView mobileNumberCountryCodeValueTv,
      @NonNull TextView mobileNumberLabelTv, @NonNull TextView mobileNumberValueTv,
      @NonNull TextView mobileOperatorLabelTv, @NonNull TextView mobileOperatorValueTv,
      @NonNull TextView nameValueTv, @NonNull View paddingLayout,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.emailLabelTv = emailLabelTv;
    this.emailValueTv = emailValueTv;
    this.iv = iv;
    this.mobileNumberCountryCodeValueTv = mobileNumberCountryCodeValueTv;
    this.mobileNumberLabelTv = mobileNumberLabelTv;
    this.mobileNumberValueTv = mobileNumberValueTv;
    this.mobileOperatorLabelTv = mobileOperatorLabelTv;
    this.mobileOperatorValueTv = mobileOperatorValueTv;
    this.nameValueTv = nameValueTv;
    this.paddingLayout = paddingLayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetContactUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is created without layout parameters from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetContactUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root pointing at this layout rather than at the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_payments_view_bottomsheet_contact_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetContactUpdateBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the earliest is
      // reported, here bg.
      id = R.id.bg;
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.emailLabelTv;
      TextView emailLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (emailLabelTv == null) {
        break missingId;
      }

      id = R.id.emailValueTv;
      TextView emailValueTv = ViewBindings.findChildViewById(rootView, id);
      if (emailValueTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.mobileNumberCountryCodeValueTv;
      TextView mobileNumberCountryCodeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberCountryCodeValueTv == null) {
        break missingId;
      }

      id = R.id.mobileNumberLabelTv;
      TextView mobileNumberLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabelTv == null) {
        break missingId;
      }

      id = R.id.mobileNumberValueTv;
      TextView mobileNumberValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberValueTv == null) {
        break missingId;
      }

      id = R.id.mobileOperatorLabelTv;
      TextView mobileOperatorLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileOperatorLabelTv == null) {
        break missingId;
      }

      id = R.id.mobileOperatorValueTv;
      TextView mobileOperatorValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileOperatorValueTv == null) {
        break missingId;
      }

      id = R.id.nameValueTv;
      TextView nameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTv == null) {
        break missingId;
      }

      id = R.id.paddingLayout;
      View paddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayout == null) {
        break missingId;
      }

      // Unlike the child views, the root is not searched for by id; a root that is not a
      // ConstraintLayout throws a ClassCastException at this cast.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new FragmentPaymentsViewBottomsheetContactUpdateBinding((ConstraintLayout) rootView,
          bg, emailLabelTv, emailValueTv, iv, mobileNumberCountryCodeValueTv, mobileNumberLabelTv,
          mobileNumberValueTv, mobileOperatorLabelTv, mobileOperatorValueTv, nameValueTv,
          paddingLayout, parentLayout);
    }
    // Example: if every view up to nameValueTv exists but paddingLayout does not, id equals
    // R.id.paddingLayout, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
