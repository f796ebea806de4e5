/*
 * Holds typed references to the views of the fragment_payments_detail_multiple layout, so callers
 * can reach them without repeated lookups. Callers get an instance from inflate, which creates the
 * view tree and hands it to bind, or they call bind directly on a tree they already have. bind
 * finds every child by its resource id and builds the nested LayoutProgressBinding for the
 * included progress layout. Only after all of that does it construct the object, so every public
 * field is non-null once an instance exists. The root returned by getRoot is the same
 * ConstraintLayout that is stored as parentLayout.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class FragmentPaymentsDetailMultipleBinding implements ViewBinding {
  /**
   * The top view of the tree. The layout's root must be a ConstraintLayout, because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final MaterialTextView appBarTitleTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The same object as rootView, because bind assigns the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * A binding object for the included progress layout rather than a plain view, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final FrameLayout spacer;

  @NonNull
  public final ConstraintLayout subParentLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalTv;

  /**
   * Private, so instances come only from bind, which has already found each view.
   */
  private FragmentPaymentsDetailMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull MaterialTextView appBarTitleTv,
      @NonNull AppCompatImageView backIv, @NonNull View bg, @NonNull AppCompatButton button,
      @NonNull View divider, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout parentLayout, @NonNull LayoutProgressBinding progress,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvCategory, @NonNull FrameLayout spacer,
      @NonNull ConstraintLayout subParentLayout, @NonNull TextView titleTv,
      @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarTitleTv = appBarTitleTv;
    this.backIv = backIv;
    this.bg = bg;
    this.button = button;
    this.divider = divider;
    this.nestedScrollView = nestedScrollView;
    this.parentLayout = parentLayout;
    this.progress = progress;
    this.rv = rv;
    this.rvCategory = rvCategory;
    this.spacer = spacer;
    this.subParentLayout = subParentLayout;
    this.titleTv = titleTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsDetailMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsDetailMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the parent build the root's layout
    // parameters. Attaching is done separately below, so bind always receives the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_payments_detail_multiple, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw if the inflated layout lacks any required child, so an attached root can already
    // be in the parent when the exception is raised.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsDetailMultipleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, its id is reported below.
    int id;
    // Each lookup stores its id before searching. Breaking out of this labeled block therefore
    // leaves id holding the id of the view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      ConstraintLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarTitleTv;
      MaterialTextView appBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitleTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root itself serves as parentLayout. This cast throws ClassCastException if the
      // layout's root is some other view type.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Binds the included layout through its own binding class, using the view found by the
      // progress id as that layout's root.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.spacer;
      FrameLayout spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.subParentLayout;
      ConstraintLayout subParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (subParentLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field.
      return new FragmentPaymentsDetailMultipleBinding((ConstraintLayout) rootView, appBarLayout,
          appBarTitleTv, backIv, bg, button, divider, nestedScrollView, parentLayout,
          binding_progress, rv, rvCategory, spacer, subParentLayout, titleTv, totalTv);
    }
    // Turns the numeric id into its full resource name, for example
    // com.dalbenia.smartapprove:id/rv when rv is missing, so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
