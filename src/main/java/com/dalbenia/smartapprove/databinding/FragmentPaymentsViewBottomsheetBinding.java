/*
 * Binds the outer payments bottom-sheet layout, whose root is a CoordinatorLayout, to typed
 * fields. Besides plain views such as the button, header, handle and list, it holds three nested
 * bindings, one per included layout. Each is built by handing the included view to that binding
 * class's own bind. inflate builds the tree and calls bind, which checks the ids in a fixed order
 * and throws on the first missing one, so either every field is filled or no binding exists. The
 * nested bind calls can themselves throw for views missing inside the included layouts.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsViewBottomsheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnPaymentsViewPayment;

  @NonNull
  public final ConstraintLayout constraintPaymentsViewBottomSheet;

  /**
   * Wraps the included batch section; its root view is the child found under R.id.layoutBatch.
   */
  @NonNull
  public final FragmentPaymentsViewBottomsheetBatchBinding layoutBatch;

  @NonNull
  public final FragmentPaymentsViewBottomsheetContactUpdateBinding layoutContactUpdate;

  @NonNull
  public final FragmentPaymentsViewBottomsheetSingleBinding layoutSingle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialTextView tvPaymentsViewHeader;

  @NonNull
  public final View viewPaymentsViewHandle;

  private FragmentPaymentsViewBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnPaymentsViewPayment,
      @NonNull ConstraintLayout constraintPaymentsViewBottomSheet,
      @NonNull FragmentPaymentsViewBottomsheetBatchBinding layoutBatch,
      @NonNull FragmentPaymentsViewBottomsheetContactUpdateBinding layoutContactUpdate,
      @NonNull FragmentPaymentsViewBottomsheetSingleBinding layoutSingle,
      @NonNull RecyclerView rv, @NonNull MaterialTextView tvPaymentsViewHeader,
      @NonNull View viewPaymentsViewHandle) {
    this.rootView = rootView;
    this.btnPaymentsViewPayment = btnPaymentsViewPayment;
    this.constraintPaymentsViewBottomSheet = constraintPaymentsViewBottomSheet;
    this.layoutBatch = layoutBatch;
    this.layoutContactUpdate = layoutContactUpdate;
    this.layoutSingle = layoutSingle;
    this.rv = rv;
    this.tvPaymentsViewHeader = tvPaymentsViewHeader;
    this.viewPaymentsViewHandle = viewPaymentsViewHandle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent. Attaching is then
    // done by hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payments_view_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsViewBottomsheetBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnPaymentsViewPayment;
      AppCompatButton btnPaymentsViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentsViewPayment == null) {
        break missingId;
      }

      id = R.id.constraintPaymentsViewBottomSheet;
      ConstraintLayout constraintPaymentsViewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (constraintPaymentsViewBottomSheet == null) {
        break missingId;
      }

      id = R.id.layoutBatch;
      // The include is fetched as a plain View because its type comes from the included layout;
      // the nested bind then casts it to ConstraintLayout.
      View layoutBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatch == null) {
        break missingId;
      }
      // Binding the include right away means a view missing inside it throws that layout's own
      // error, naming the inner id, before the remaining outer ids are checked.
      FragmentPaymentsViewBottomsheetBatchBinding binding__layoutBatch = FragmentPaymentsViewBottomsheetBatchBinding.bind(layoutBatch);

      id = R.id.layoutContactUpdate;
      View layoutContactUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUpdate == null) {
        break missingId;
      }
      FragmentPaymentsViewBottomsheetContactUpdateBinding binding__layoutContactUpdate = FragmentPaymentsViewBottomsheetContactUpdateBinding.bind(layoutContactUpdate);

      id = R.id.layoutSingle;
      View layoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }
      FragmentPaymentsViewBottomsheetSingleBinding binding__layoutSingle = FragmentPaymentsViewBottomsheetSingleBinding.bind(layoutSingle);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvPaymentsViewHeader;
      MaterialTextView tvPaymentsViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsViewHeader == null) {
        break missingId;
      }

      id = R.id.viewPaymentsViewHandle;
      View viewPaymentsViewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentsViewHandle == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the layout root is not a CoordinatorLayout,
      // and it is reached only after every lookup has passed.
      return new FragmentPaymentsViewBottomsheetBinding((CoordinatorLayout) rootView,
          btnPaymentsViewPayment, constraintPaymentsViewBottomSheet, binding__layoutBatch,
          binding__layoutContactUpdate, binding__layoutSingle, rv, tvPaymentsViewHeader,
          viewPaymentsViewHandle);
    }
    // Example: with the button and the sheet container present but no layoutBatch view, id holds
    // R.id.layoutBatch and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
