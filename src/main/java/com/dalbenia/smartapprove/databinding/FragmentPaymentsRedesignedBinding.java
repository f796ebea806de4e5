/*
 * Holds direct references to the views of the payments screen layout, so callers never repeat id
 * lookups. A caller either inflates the layout through an inflate overload, which ends in bind, or
 * hands an existing root to bind. bind looks up each required view by id in a fixed order and
 * wraps the three included sub-layouts in their own bindings. It constructs the object only when
 * every lookup succeeds, and the first absent view aborts with an exception naming its resource
 * id. All fields are final, so the references never change after construction.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsRedesignedBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the supplied root to this type, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding for the included empty-state layout rather than a raw view. The included
   * layout's own children are reached through it.
   */
  @NonNull
  public final LayoutPaymentEmptyBinding layoutPaymentsNoRecord;

  /**
   * Also a nested binding, built from the include's root inside bind, like the empty-state and
   * multi-select fields.
   */
  @NonNull
  public final LayoutPaymentRetryBinding layoutPaymentsRetry;

  @NonNull
  public final FragmentPaymentsMultiSelectActionLayoutBinding multiSelectActionLayout;

  @NonNull
  public final RecyclerView rvBatch;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final ConstraintLayout stickyLayout;

  @NonNull
  public final SwipeRefreshLayout swipePayments;

  @NonNull
  public final ComposeView tabComposeView;

  @NonNull
  public final MaterialTextView tvPaymentsHeader;

  @NonNull
  public final MaterialTextView tvSelectMultiple;

  @NonNull
  public final MaterialTextView tvSelectMultipleCounter;

  @NonNull
  public final MaterialTextView tvSelectMultipleCounterConstant;

  private FragmentPaymentsRedesignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LayoutPaymentEmptyBinding layoutPaymentsNoRecord,
      @NonNull LayoutPaymentRetryBinding layoutPaymentsRetry,
      @NonNull FragmentPaymentsMultiSelectActionLayoutBinding multiSelectActionLayout,
      @NonNull RecyclerView rvBatch, @NonNull RecyclerView rvPayments,
      @NonNull ConstraintLayout stickyLayout, @NonNull SwipeRefreshLayout swipePayments,
      @NonNull ComposeView tabComposeView, @NonNull MaterialTextView tvPaymentsHeader,
      @NonNull MaterialTextView tvSelectMultiple,
      @NonNull MaterialTextView tvSelectMultipleCounter,
      @NonNull MaterialTextView tvSelectMultipleCounterConstant) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutPaymentsNoRecord = layoutPaymentsNoRecord;
    this.layoutPaymentsRetry = layoutPaymentsRetry;
    this.multiSelectActionLayout = multiSelectActionLayout;
    this.rvBatch = rvBatch;
    this.rvPayments = rvPayments;
    this.stickyLayout = stickyLayout;
    this.swipePayments = swipePayments;
    this.tabComposeView = tabComposeView;
    this.tvPaymentsHeader = tvPaymentsHeader;
    this.tvSelectMultiple = tvSelectMultiple;
    this.tvSelectMultipleCounter = tvSelectMultipleCounter;
    this.tvSelectMultipleCounterConstant = tvSelectMultipleCounterConstant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned unattached.
   */
  @NonNull
  public static FragmentPaymentsRedesignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsRedesignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // bind needs; attaching is then done by hand. With attachToParent true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_payments_redesigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsRedesignedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Control can
    // only leave the block normally through the return at its end.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutPaymentsNoRecord;
      View layoutPaymentsNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentsNoRecord == null) {
        break missingId;
      }
      // The include's root view is found first, then handed to the nested binding, which looks up
      // the included layout's own children. That nested bind can throw on its own missing views.
      LayoutPaymentEmptyBinding binding_layoutPaymentsNoRecord = LayoutPaymentEmptyBinding.bind(layoutPaymentsNoRecord);

      id = R.id.layoutPaymentsRetry;
      View layoutPaymentsRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentsRetry == null) {
        break missingId;
      }
      LayoutPaymentRetryBinding binding_layoutPaymentsRetry = LayoutPaymentRetryBinding.bind(layoutPaymentsRetry);

      id = R.id.multi_select_action_layout;
      View multiSelectActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectActionLayout == null) {
        break missingId;
      }
      FragmentPaymentsMultiSelectActionLayoutBinding binding_multiSelectActionLayout = FragmentPaymentsMultiSelectActionLayoutBinding.bind(multiSelectActionLayout);

      // Plain views need no wrapping; a null result just breaks out with id still set to this
      // lookup.
      id = R.id.rvBatch;
      RecyclerView rvBatch = ViewBindings.findChildViewById(rootView, id);
      if (rvBatch == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.stickyLayout;
      ConstraintLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.swipePayments;
      SwipeRefreshLayout swipePayments = ViewBindings.findChildViewById(rootView, id);
      if (swipePayments == null) {
        break missingId;
      }

      id = R.id.tabComposeView;
      ComposeView tabComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tabComposeView == null) {
        break missingId;
      }

      id = R.id.tvPaymentsHeader;
      MaterialTextView tvPaymentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsHeader == null) {
        break missingId;
      }

      id = R.id.tvSelectMultiple;
      MaterialTextView tvSelectMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMultiple == null) {
        break missingId;
      }

      id = R.id.tvSelectMultipleCounter;
      MaterialTextView tvSelectMultipleCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMultipleCounter == null) {
        break missingId;
      }

      id = R.id.tvSelectMultipleCounterConstant;
      MaterialTextView tvSelectMultipleCounterConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMultipleCounterConstant == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPaymentsRedesignedBinding((ConstraintLayout) rootView, appBarLayout,
          binding_layoutPaymentsNoRecord, binding_layoutPaymentsRetry,
          binding_multiSelectActionLayout, rvBatch, rvPayments, stickyLayout, swipePayments,
          tabComposeView, tvPaymentsHeader, tvSelectMultiple, tvSelectMultipleCounter,
          tvSelectMultipleCounterConstant);
    }
    // id still holds the last id tried, which is the missing one. For example, if rvBatch is
    // absent the lookups stop there, and getResourceName gives a name of the form
    // package:id/rvBatch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
