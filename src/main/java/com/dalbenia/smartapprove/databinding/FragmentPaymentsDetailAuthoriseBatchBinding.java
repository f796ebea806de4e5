/*
 * Resolves and holds every view of the fragment_payments_detail_authorise_batch layout: the root
 * ConstraintLayout plus 19 children found by id. inflate expands the layout and hands its root to
 * bind. bind looks up each child in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. The fields are final and set only in the private constructor, so
 * a binding never changes after bind returns it.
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

public final class FragmentPaymentsDetailAuthoriseBatchBinding implements ViewBinding {
  /**
   * The same object as batchLayout, since bind passes the root view in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself, so this refers to the layout's top
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout batchLayout;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final View currencyDividerView;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView currencyValTv;

  @NonNull
  public final View fromDividerView;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView fromValTv;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final View noOfTransactionsDividerView;

  @NonNull
  public final TextView noOfTransactionsTv;

  @NonNull
  public final TextView noOfTransactionsValTv;

  @NonNull
  public final View paddingView;

  @NonNull
  public final View paddingView2;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titlesTv;

  @NonNull
  public final View totalAmountDividerView;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalAmountValTv;

  private FragmentPaymentsDetailAuthoriseBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout batchLayout, @NonNull FrameLayout bg,
      @NonNull View currencyDividerView, @NonNull TextView currencyTv,
      @NonNull TextView currencyValTv, @NonNull View fromDividerView, @NonNull TextView fromTv,
      @NonNull TextView fromValTv, @NonNull ImageView infoIv, @NonNull TextView infoTv,
      @NonNull View noOfTransactionsDividerView, @NonNull TextView noOfTransactionsTv,
      @NonNull TextView noOfTransactionsValTv, @NonNull View paddingView,
      @NonNull View paddingView2, @NonNull TextView subTitleTv, @NonNull TextView titlesTv,
      @NonNull View totalAmountDividerView, @NonNull TextView totalAmountTv,
      @NonNull TextView totalAmountValTv) {
    this.rootView = rootView;
    this.batchLayout = batchLayout;
    this.bg = bg;
    this.currencyDividerView = currencyDividerView;
    this.currencyTv = currencyTv;
    this.currencyValTv = currencyValTv;
    this.fromDividerView = fromDividerView;
    this.fromTv = fromTv;
    this.fromValTv = fromValTv;
    this.infoIv = infoIv;
    this.infoTv = infoTv;
    this.noOfTransactionsDividerView = noOfTransactionsDividerView;
    this.noOfTransactionsTv = noOfTransactionsTv;
    this.noOfTransactionsValTv = noOfTransactionsValTv;
    this.paddingView = paddingView;
    this.paddingView2 = paddingView2;
    this.subTitleTv = subTitleTv;
    this.titlesTv = titlesTv;
    this.totalAmountDividerView = totalAmountDividerView;
    this.totalAmountTv = totalAmountTv;
    this.totalAmountValTv = totalAmountValTv;
  }

  /**
   * Returns the same ConstraintLayout that batchLayout refers to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentPaymentsDetailAuthoriseBatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseBatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payments_detail_authorise_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseBatchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first child that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on its first null result. Falling out of the
    // block is the only route to the exception below, while finding all 19 children returns a new
    // binding.
    missingId: {
      // Casting the root throws a ClassCastException if the layout's top view is not a
      // ConstraintLayout; the root is not searched for by id.
      ConstraintLayout batchLayout = (ConstraintLayout) rootView;

      id = R.id.bg;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches. A view of a different type with this id would fail the cast at this assignment.
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.currencyDividerView;
      View currencyDividerView = ViewBindings.findChildViewById(rootView, id);
      if (currencyDividerView == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.currencyValTv;
      TextView currencyValTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyValTv == null) {
        break missingId;
      }

      id = R.id.fromDividerView;
      View fromDividerView = ViewBindings.findChildViewById(rootView, id);
      if (fromDividerView == null) {
        break missingId;
      }

      id = R.id.fromTv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.fromValTv;
      TextView fromValTv = ViewBindings.findChildViewById(rootView, id);
      if (fromValTv == null) {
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

      id = R.id.noOfTransactionsDividerView;
      View noOfTransactionsDividerView = ViewBindings.findChildViewById(rootView, id);
      if (noOfTransactionsDividerView == null) {
        break missingId;
      }

      id = R.id.noOfTransactionsTv;
      TextView noOfTransactionsTv = ViewBindings.findChildViewById(rootView, id);
      if (noOfTransactionsTv == null) {
        break missingId;
      }

      id = R.id.noOfTransactionsValTv;
      TextView noOfTransactionsValTv = ViewBindings.findChildViewById(rootView, id);
      if (noOfTransactionsValTv == null) {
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

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titlesTv;
      TextView titlesTv = ViewBindings.findChildViewById(rootView, id);
      if (titlesTv == null) {
        break missingId;
      }

      id = R.id.totalAmountDividerView;
      View totalAmountDividerView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDividerView == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.totalAmountValTv;
      TextView totalAmountValTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValTv == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as batchLayout.
      return new FragmentPaymentsDetailAuthoriseBatchBinding((ConstraintLayout) rootView,
          batchLayout, bg, currencyDividerView, currencyTv, currencyValTv, fromDividerView, fromTv,
          fromValTv, infoIv, infoTv, noOfTransactionsDividerView, noOfTransactionsTv,
          noOfTransactionsValTv, paddingView, paddingView2, subTitleTv, titlesTv,
          totalAmountDividerView, totalAmountTv, totalAmountValTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
