/*
 * Binds the views of the fragment_dashboard_redesigned layout to typed fields, so callers avoid
 * repeated view lookups. Either inflate overload creates the view tree and hands its root to bind.
 * bind looks up each required child by id, wraps the three included layouts in their own binding
 * classes, and passes everything to the private constructor. A missing required view stops bind
 * with a NullPointerException naming the absent id, so a layout edit that drops or renames an id
 * fails at bind time rather than at first use. Every field is final once built.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class FragmentDashboardRedesignedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintDashboardFilter;

  @NonNull
  public final AppCompatImageView imgDashboardFilter;

  @NonNull
  public final AppCompatImageView imgDashboardFilterArrow;

  /**
   * Both empty-state fields use the same included layout type but are bound separately from two
   * different include ids, so each holds its own child views.
   */
  @NonNull
  public final LayoutDashboardEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutDashboardEmptyBinding layoutEmptyFilter;

  @NonNull
  public final LayoutDashboardRetryBinding layoutRetry;

  /**
   * Refers to the same object as rootView: bind assigns it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvBatch;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final ConstraintLayout stickyLayout;

  @NonNull
  public final SwipeRefreshLayout swipeDashboard;

  @NonNull
  public final ComposeView tabComposeView;

  @NonNull
  public final MaterialTextView tvDashboardFilterCount;

  @NonNull
  public final MaterialTextView tvDashboardHeader;

  private FragmentDashboardRedesignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintDashboardFilter,
      @NonNull AppCompatImageView imgDashboardFilter,
      @NonNull AppCompatImageView imgDashboardFilterArrow,
      @NonNull LayoutDashboardEmptyBinding layoutEmpty,
      @NonNull LayoutDashboardEmptyBinding layoutEmptyFilter,
      @NonNull LayoutDashboardRetryBinding layoutRetry, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView rvBatch, @NonNull RecyclerView rvDashboard,
      @NonNull ConstraintLayout stickyLayout, @NonNull SwipeRefreshLayout swipeDashboard,
      @NonNull ComposeView tabComposeView, @NonNull MaterialTextView tvDashboardFilterCount,
      @NonNull MaterialTextView tvDashboardHeader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintDashboardFilter = constraintDashboardFilter;
    this.imgDashboardFilter = imgDashboardFilter;
    this.imgDashboardFilterArrow = imgDashboardFilterArrow;
    this.layoutEmpty = layoutEmpty;
    this.layoutEmptyFilter = layoutEmptyFilter;
    this.layoutRetry = layoutRetry;
    this.parentLayout = parentLayout;
    this.rvBatch = rvBatch;
    this.rvDashboard = rvDashboard;
    this.stickyLayout = stickyLayout;
    this.swipeDashboard = swipeDashboard;
    this.tabComposeView = tabComposeView;
    this.tvDashboardFilterCount = tvDashboardFilterCount;
    this.tvDashboardHeader = tvDashboardHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardRedesignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardRedesignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand. That way the layout root, not
    // the parent, is what bind receives. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dashboard_redesigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardRedesignedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still holding the id that failed. For example, if tvDashboardHeader is
    // absent, every earlier lookup succeeds, id ends as R.id.tvDashboardHeader, and the exception
    // names that resource.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintDashboardFilter;
      ConstraintLayout constraintDashboardFilter = ViewBindings.findChildViewById(rootView, id);
      if (constraintDashboardFilter == null) {
        break missingId;
      }

      id = R.id.imgDashboardFilter;
      AppCompatImageView imgDashboardFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgDashboardFilter == null) {
        break missingId;
      }

      id = R.id.imgDashboardFilterArrow;
      AppCompatImageView imgDashboardFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDashboardFilterArrow == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      // An included layout is found as a plain View by its include id, then handed to its own
      // binding class's bind to expose its children.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutDashboardEmptyBinding binding_layoutEmpty = LayoutDashboardEmptyBinding.bind(layoutEmpty);

      id = R.id.layoutEmptyFilter;
      View layoutEmptyFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyFilter == null) {
        break missingId;
      }
      LayoutDashboardEmptyBinding binding_layoutEmptyFilter = LayoutDashboardEmptyBinding.bind(layoutEmptyFilter);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      LayoutDashboardRetryBinding binding_layoutRetry = LayoutDashboardRetryBinding.bind(layoutRetry);

      // No lookup here: the root itself serves as parentLayout, so it can never be the missing
      // view.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rvBatch;
      RecyclerView rvBatch = ViewBindings.findChildViewById(rootView, id);
      if (rvBatch == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.stickyLayout;
      ConstraintLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.swipeDashboard;
      SwipeRefreshLayout swipeDashboard = ViewBindings.findChildViewById(rootView, id);
      if (swipeDashboard == null) {
        break missingId;
      }

      id = R.id.tabComposeView;
      ComposeView tabComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tabComposeView == null) {
        break missingId;
      }

      id = R.id.tvDashboardFilterCount;
      MaterialTextView tvDashboardFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardFilterCount == null) {
        break missingId;
      }

      id = R.id.tvDashboardHeader;
      MaterialTextView tvDashboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardHeader == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null as annotated.
      return new FragmentDashboardRedesignedBinding((ConstraintLayout) rootView, appBarLayout,
          constraintDashboardFilter, imgDashboardFilter, imgDashboardFilterArrow,
          binding_layoutEmpty, binding_layoutEmptyFilter, binding_layoutRetry, parentLayout, rvBatch,
          rvDashboard, stickyLayout, swipeDashboard, tabComposeView, tvDashboardFilterCount,
          tvDashboardHeader);
    }
    // Turns the numeric id into its resource name for the message. getResourceName throws its own
    // exception if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
