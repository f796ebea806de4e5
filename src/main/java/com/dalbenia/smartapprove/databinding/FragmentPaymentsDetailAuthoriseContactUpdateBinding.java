/*
 * Inflates the fragment_payments_detail_authorise_contact_update layout and exposes its views as
 * final typed fields, so callers reach the name, email and mobile labels and values, dividers and
 * info icon without repeated id lookups. Both inflate overloads end in bind, which resolves each
 * required child by id in a fixed order, casts the root to ConstraintLayout and hands every
 * reference to the private constructor. A binding is produced only when all lookups succeed; the
 * first absent id stops construction with a NullPointerException naming that id. Instances hold
 * nothing but these references, which never change after construction.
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

/**
 * The constructor is private, so every instance comes from bind, directly or through inflate, and
 * refers to views of the one tree passed to it.
 */
public final class FragmentPaymentsDetailAuthoriseContactUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final TextView emailLabelTv;

  @NonNull
  public final TextView emailValueTv;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView mobileNumberCountryCodeValueTv;

  @NonNull
  public final View mobileNumberDivider;

  @NonNull
  public final TextView mobileNumberLabelTv;

  @NonNull
  public final TextView mobileNumberValueTv;

  @NonNull
  public final TextView mobileOperatorLabelTv;

  @NonNull
  public final TextView mobileOperatorValueTv;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final TextView nameLabelTv;

  @NonNull
  public final TextView nameValueTv;

  @NonNull
  public final View paddingView;

  @NonNull
  public final View paddingView2;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it aliases getRoot() rather
   * than pointing at a nested layout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private FragmentPaymentsDetailAuthoriseContactUpdateBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bg,
      @NonNull View emailDivider,
      @NonNull TextView emailLabelTv,
      @NonNull TextView emailValueTv,
      @NonNull ImageView infoIv,
      @NonNull TextView infoTv,
      @NonNull TextView mobileNumberCountryCodeValueTv,
      @NonNull View mobileNumberDivider,
      @NonNull TextView mobileNumberLabelTv,
      @NonNull TextView mobileNumberValueTv,
      @NonNull TextView mobileOperatorLabelTv,
      @NonNull TextView mobileOperatorValueTv,
      @NonNull View nameDivider,
      @NonNull TextView nameLabelTv,
      @NonNull TextView nameValueTv,
      @NonNull View paddingView,
      @NonNull View paddingView2,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.emailDivider = emailDivider;
    this.emailLabelTv = emailLabelTv;
    this.emailValueTv = emailValueTv;
    this.infoIv = infoIv;
    this.infoTv = infoTv;
    this.mobileNumberCountryCodeValueTv = mobileNumberCountryCodeValueTv;
    this.mobileNumberDivider = mobileNumberDivider;
    this.mobileNumberLabelTv = mobileNumberLabelTv;
    this.mobileNumberValueTv = mobileNumberValueTv;
    this.mobileOperatorLabelTv = mobileOperatorLabelTv;
    this.mobileOperatorValueTv = mobileOperatorValueTv;
    this.nameDivider = nameDivider;
    this.nameLabelTv = nameLabelTv;
    this.nameValueTv = nameValueTv;
    this.paddingView = paddingView;
    this.paddingView2 = paddingView2;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent-derived layout
   * params and is left unattached.
   */
  @NonNull
  public static FragmentPaymentsDetailAuthoriseContactUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseContactUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps it from
    // attaching; attaching is done separately below so that root is the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_payments_detail_authorise_contact_update, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseContactUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break skips the return and lands on the error path below with id still set to the
    // lookup that failed; lookups run in the order shown, so only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.bg;
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.emailDivider;
      View emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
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

      id = R.id.mobileNumberCountryCodeValueTv;
      TextView mobileNumberCountryCodeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberCountryCodeValueTv == null) {
        break missingId;
      }

      id = R.id.mobileNumberDivider;
      View mobileNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberDivider == null) {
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

      id = R.id.nameDivider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.nameLabelTv;
      TextView nameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (nameLabelTv == null) {
        break missingId;
      }

      id = R.id.nameValueTv;
      TextView nameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTv == null) {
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

      // The root is cast, not looked up; a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new FragmentPaymentsDetailAuthoriseContactUpdateBinding((ConstraintLayout) rootView,
          bg, emailDivider, emailLabelTv, emailValueTv, infoIv, infoTv,
          mobileNumberCountryCodeValueTv, mobileNumberDivider, mobileNumberLabelTv,
          mobileNumberValueTv, mobileOperatorLabelTv, mobileOperatorValueTv, nameDivider,
          nameLabelTv, nameValueTv, paddingView, paddingView2, parentLayout);
    }
    // getResourceName returns the package:type/entry form, so a failed emailDivider lookup ends
    // the message with id/emailDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
