/*
 * Wraps the payment beneficiary alert layout in a typed object. The object holds the
 * ConstraintLayout root and nine required child views, so callers reach them without repeated
 * lookups. inflate builds the view tree and passes it to bind. bind searches for each child id in
 * a fixed order and stops at the first one missing. Every field is final and is set only by the
 * private constructor, which bind calls once all lookups succeed.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class FragmentPaymentBeneficiaryAlertBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatImageView imgPaymentBAAlert;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final MaterialTextView tvPaymentBAAlert;

  @NonNull
  public final MaterialTextView tvPaymentBADescription;

  @NonNull
  public final MaterialTextView tvPaymentBADescription2;

  @NonNull
  public final AppCompatButton tvPaymentsBACancel;

  @NonNull
  public final AppCompatButton tvPaymentsBAContinue;

  @NonNull
  public final View viewPaymentBADivider;

  /**
   * Private, so instances come only from bind, which has already checked that no view argument is
   * null.
   */
  private FragmentPaymentBeneficiaryAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull AppCompatImageView imgPaymentBAAlert,
      @NonNull ScrollView nestedScrollView, @NonNull MaterialTextView tvPaymentBAAlert,
      @NonNull MaterialTextView tvPaymentBADescription,
      @NonNull MaterialTextView tvPaymentBADescription2,
      @NonNull AppCompatButton tvPaymentsBACancel, @NonNull AppCompatButton tvPaymentsBAContinue,
      @NonNull View viewPaymentBADivider) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.imgPaymentBAAlert = imgPaymentBAAlert;
    this.nestedScrollView = nestedScrollView;
    this.tvPaymentBAAlert = tvPaymentBAAlert;
    this.tvPaymentBADescription = tvPaymentBADescription;
    this.tvPaymentBADescription2 = tvPaymentBADescription2;
    this.tvPaymentsBACancel = tvPaymentsBACancel;
    this.tvPaymentsBAContinue = tvPaymentsBAContinue;
    this.viewPaymentBADivider = viewPaymentBADivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentPaymentBeneficiaryAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBeneficiaryAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout
    // parameters, and returns the new root rather than the parent. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_payment_beneficiary_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBeneficiaryAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a break leaves this block, id names the
    // first view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.imgPaymentBAAlert;
      AppCompatImageView imgPaymentBAAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentBAAlert == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvPaymentBAAlert;
      MaterialTextView tvPaymentBAAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentBAAlert == null) {
        break missingId;
      }

      id = R.id.tvPaymentBADescription;
      MaterialTextView tvPaymentBADescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentBADescription == null) {
        break missingId;
      }

      id = R.id.tvPaymentBADescription2;
      MaterialTextView tvPaymentBADescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentBADescription2 == null) {
        break missingId;
      }

      id = R.id.tvPaymentsBACancel;
      AppCompatButton tvPaymentsBACancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsBACancel == null) {
        break missingId;
      }

      id = R.id.tvPaymentsBAContinue;
      AppCompatButton tvPaymentsBAContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsBAContinue == null) {
        break missingId;
      }

      id = R.id.viewPaymentBADivider;
      View viewPaymentBADivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentBADivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a view whose root is another type
      // fails here with ClassCastException.
      return new FragmentPaymentBeneficiaryAlertBinding((ConstraintLayout) rootView, composeView,
          imgPaymentBAAlert, nestedScrollView, tvPaymentBAAlert, tvPaymentBADescription,
          tvPaymentBADescription2, tvPaymentsBACancel, tvPaymentsBAContinue, viewPaymentBADivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. A
    // NullPointerException is thrown, not a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
