/*
 * Wraps one inflated company-fragment layout, whose root is a ConstraintLayout, and exposes its
 * child views as typed final fields. Callers enter through either inflate overload, which inflates
 * the layout resource and passes the root to bind, or call bind directly on a view inflated
 * elsewhere. bind looks up each required id in a fixed order and stops at the first one that is
 * absent, so a binding that is returned always has every field filled. The private constructor
 * sets the fields once, and the object holds no other state.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * points into the same view tree that getRoot returns.
 */
public final class LayoutComponentCompanyFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the same
   * object stored in parentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout actionMarginLayout;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout edittextBgActive;

  @NonNull
  public final FrameLayout edittextBgInactive;

  @NonNull
  public final ImageView edittextCloseImageView;

  @NonNull
  public final FrameLayout edittextDivider;

  @NonNull
  public final ConstraintLayout heroErrorHolderView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout noResultHeroErrorHolderView;

  @NonNull
  public final ImageView noResultImageView;

  @NonNull
  public final TextView noResultTextView;

  /**
   * Not a separate child: bind casts the root itself into this field, so parentLayout is the same
   * object as getRoot() for every instance.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only assigns and performs no checks, so it relies on bind having already confirmed that no
   * argument is null. The argument order must match the call in bind, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private LayoutComponentCompanyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionImageView, @NonNull LinearLayout actionLayout,
      @NonNull FrameLayout actionMarginLayout, @NonNull TextView actionTextView,
      @NonNull ImageView backImageView, @NonNull ImageView closeImageView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText editText,
      @NonNull FrameLayout edittextBgActive, @NonNull FrameLayout edittextBgInactive,
      @NonNull ImageView edittextCloseImageView, @NonNull FrameLayout edittextDivider,
      @NonNull ConstraintLayout heroErrorHolderView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout noResultHeroErrorHolderView, @NonNull ImageView noResultImageView,
      @NonNull TextView noResultTextView, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView rv, @NonNull ImageView searchImageView, @NonNull Space space,
      @NonNull TextView subTextView, @NonNull TextView textView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.actionLayout = actionLayout;
    this.actionMarginLayout = actionMarginLayout;
    this.actionTextView = actionTextView;
    this.backImageView = backImageView;
    this.closeImageView = closeImageView;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.edittextBgActive = edittextBgActive;
    this.edittextBgInactive = edittextBgInactive;
    this.edittextCloseImageView = edittextCloseImageView;
    this.edittextDivider = edittextDivider;
    this.heroErrorHolderView = heroErrorHolderView;
    this.imageView = imageView;
    this.noResultHeroErrorHolderView = noResultHeroErrorHolderView;
    this.noResultImageView = noResultImageView;
    this.noResultTextView = noResultTextView;
    this.parentLayout = parentLayout;
    this.rv = rv;
    this.searchImageView = searchImageView;
    this.space = space;
    this.subTextView = subTextView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout; every public field is this view
   * or one of its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutComponentCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * it is dereferenced to add the root.
   */
  @NonNull
  public static LayoutComponentCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent while
    // leaving attachment to the check below. The returned view is therefore always the layout's
    // own root, never the parent.
    View root = inflater.inflate(R.layout.layout_component_company_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required id, so a layout that lacks a view throws here, possibly after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated from this layout; the root must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutComponentCompanyFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup first stores its id in id and then breaks out of the labelled block if the view
    // is absent, so the code after the block knows which id failed. Only the first missing id is
    // reported, even when several are missing.
    missingId: {
      id = R.id.action_image_view;
      ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      // Example: if action_image_view is found but action_layout is not, id holds
      // R.id.action_layout when the break runs, and the exception message names that resource.
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_margin_layout;
      FrameLayout actionMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionMarginLayout == null) {
        break missingId;
      }

      id = R.id.action_text_view;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edittextBgActive;
      FrameLayout edittextBgActive = ViewBindings.findChildViewById(rootView, id);
      if (edittextBgActive == null) {
        break missingId;
      }

      id = R.id.edittextBgInactive;
      FrameLayout edittextBgInactive = ViewBindings.findChildViewById(rootView, id);
      if (edittextBgInactive == null) {
        break missingId;
      }

      id = R.id.edittextCloseImageView;
      ImageView edittextCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (edittextCloseImageView == null) {
        break missingId;
      }

      id = R.id.edittextDivider;
      FrameLayout edittextDivider = ViewBindings.findChildViewById(rootView, id);
      if (edittextDivider == null) {
        break missingId;
      }

      id = R.id.heroErrorHolderView;
      ConstraintLayout heroErrorHolderView = ViewBindings.findChildViewById(rootView, id);
      if (heroErrorHolderView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.noResultHeroErrorHolderView;
      ConstraintLayout noResultHeroErrorHolderView = ViewBindings.findChildViewById(rootView, id);
      if (noResultHeroErrorHolderView == null) {
        break missingId;
      }

      id = R.id.noResultImageView;
      ImageView noResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (noResultImageView == null) {
        break missingId;
      }

      id = R.id.noResultTextView;
      TextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      // The root itself fills this field rather than a looked-up child. The cast runs before the
      // rv lookup, so a root of the wrong type throws ClassCastException even when later views are
      // also missing.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sub_text_view;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all 23 lookups have succeeded, so every constructor argument is
      // non-null.
      return new LayoutComponentCompanyFragmentBinding((ConstraintLayout) rootView, actionImageView,
          actionLayout, actionMarginLayout, actionTextView, backImageView, closeImageView,
          contentLayout, editText, edittextBgActive, edittextBgInactive, edittextCloseImageView,
          edittextDivider, heroErrorHolderView, imageView, noResultHeroErrorHolderView,
          noResultImageView, noResultTextView, parentLayout, rv, searchImageView, space,
          subTextView, textView, titleTextView);
    }
    // Converts the failing int id into its full package:type/entry resource name for a readable
    // message; id is always assigned here, because each break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that does not match this
    // class fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
