/*
 * Resolves the views of the fragment_payments_detail_authorise layout: a header container, a close
 * image, a button, a header text and four included sub-layouts. bind looks each one up by id in a
 * fixed order and wraps each included sub-layout in its own binding by calling that binding's bind
 * on the found view. It throws a NullPointerException naming the first id it cannot find. inflate
 * always routes through bind, so both paths end with the same checks.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsDetailAuthoriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPaymentDetailAuthoriseHeader;

  @NonNull
  public final AppCompatImageView imgPaymentDetailAuthoriseClose;

  /**
   * A nested binding over the view with id layoutBatch; its fields reach into that included
   * layout's children.
   */
  @NonNull
  public final FragmentPaymentsDetailAuthoriseBatchBinding layoutBatch;

  @NonNull
  public final FragmentPaymentsDetailAuthoriseContactUpdateBinding layoutContactUpdate;

  @NonNull
  public final FragmentPaymentsDetailAuthoriseMultiBinding layoutMulti;

  @NonNull
  public final FragmentPaymentsDetailAuthoriseSingleBinding layoutSingle;

  @NonNull
  public final AppCompatButton tvPaymentsDetailAuthorise;

  @NonNull
  public final MaterialTextView tvPaymentsDetailAuthoriseHeader;

  private FragmentPaymentsDetailAuthoriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPaymentDetailAuthoriseHeader,
      @NonNull AppCompatImageView imgPaymentDetailAuthoriseClose,
      @NonNull FragmentPaymentsDetailAuthoriseBatchBinding layoutBatch,
      @NonNull FragmentPaymentsDetailAuthoriseContactUpdateBinding layoutContactUpdate,
      @NonNull FragmentPaymentsDetailAuthoriseMultiBinding layoutMulti,
      @NonNull FragmentPaymentsDetailAuthoriseSingleBinding layoutSingle,
      @NonNull AppCompatButton tvPaymentsDetailAuthorise,
      @NonNull MaterialTextView tvPaymentsDetailAuthoriseHeader) {
    this.rootView = rootView;
    this.constraintPaymentDetailAuthoriseHeader = constraintPaymentDetailAuthoriseHeader;
    this.imgPaymentDetailAuthoriseClose = imgPaymentDetailAuthoriseClose;
    this.layoutBatch = layoutBatch;
    this.layoutContactUpdate = layoutContactUpdate;
    this.layoutMulti = layoutMulti;
    this.layoutSingle = layoutSingle;
    this.tvPaymentsDetailAuthorise = tvPaymentsDetailAuthorise;
    this.tvPaymentsDetailAuthoriseHeader = tvPaymentsDetailAuthoriseHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentPaymentsDetailAuthoriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets this layout's root, not the parent. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payments_detail_authorise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsDetailAuthoriseBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, break leaves this block with id still set to that
    // view's id, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.constraintPaymentDetailAuthoriseHeader;
      ConstraintLayout constraintPaymentDetailAuthoriseHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintPaymentDetailAuthoriseHeader == null) {
        break missingId;
      }

      id = R.id.imgPaymentDetailAuthoriseClose;
      AppCompatImageView imgPaymentDetailAuthoriseClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentDetailAuthoriseClose == null) {
        break missingId;
      }

      // An included layout is found as a plain View under the include's id, then handed to its own
      // binding class.
      id = R.id.layoutBatch;
      View layoutBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatch == null) {
        break missingId;
      }
      // Binding the batch layout here means that any of its children that cannot be found throws
      // from FragmentPaymentsDetailAuthoriseBatchBinding.bind with that child's id, before the
      // remaining ids of this layout are checked.
      FragmentPaymentsDetailAuthoriseBatchBinding binding_layoutBatch = FragmentPaymentsDetailAuthoriseBatchBinding.bind(layoutBatch);

      id = R.id.layoutContactUpdate;
      View layoutContactUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUpdate == null) {
        break missingId;
      }
      // Each nested bind runs right after its include is found, so the nested bindings are built
      // in the order batch, contact update, multi, single.
      FragmentPaymentsDetailAuthoriseContactUpdateBinding binding_layoutContactUpdate = FragmentPaymentsDetailAuthoriseContactUpdateBinding.bind(layoutContactUpdate);

      id = R.id.layoutMulti;
      View layoutMulti = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti == null) {
        break missingId;
      }
      FragmentPaymentsDetailAuthoriseMultiBinding binding_layoutMulti = FragmentPaymentsDetailAuthoriseMultiBinding.bind(layoutMulti);

      id = R.id.layoutSingle;
      View layoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }
      FragmentPaymentsDetailAuthoriseSingleBinding binding_layoutSingle = FragmentPaymentsDetailAuthoriseSingleBinding.bind(layoutSingle);

      id = R.id.tvPaymentsDetailAuthorise;
      AppCompatButton tvPaymentsDetailAuthorise = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsDetailAuthorise == null) {
        break missingId;
      }

      id = R.id.tvPaymentsDetailAuthoriseHeader;
      MaterialTextView tvPaymentsDetailAuthoriseHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsDetailAuthoriseHeader == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's top view is another type.
      // Unlike in the batch layout, the root is not also stored as a named field here.
      return new FragmentPaymentsDetailAuthoriseBinding((ConstraintLayout) rootView,
          constraintPaymentDetailAuthoriseHeader, imgPaymentDetailAuthoriseClose,
          binding_layoutBatch, binding_layoutContactUpdate, binding_layoutMulti, binding_layoutSingle,
          tvPaymentsDetailAuthorise, tvPaymentsDetailAuthoriseHeader);
    }
    // Reports the resource name of the first view not found; for example, if the
    // layoutContactUpdate include is absent, the message carries that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
