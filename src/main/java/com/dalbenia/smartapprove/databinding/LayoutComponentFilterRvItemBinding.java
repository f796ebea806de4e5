/*
 * Binds a filter list item layout, a LinearLayout root holding a check-box area and a text view,
 * to typed fields. inflate builds the tree, and bind fetches four children by id in order, reuses
 * the root as parentLayout and throws on the first missing id.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class LayoutComponentFilterRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires both the checked and the unchecked frame, so every bound item has both in its
   * tree at once.
   */
  @NonNull
  public final FrameLayout checkBoxChecked;

  @NonNull
  public final ConstraintLayout checkBoxLayout;

  @NonNull
  public final FrameLayout checkBoxUnchecked;

  @NonNull
  public final TextView itemTv;

  /**
   * Refers to the root itself, so it is the same object as getRoot() for every instance.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Plain assignment with no checks; it depends on bind having already found each argument.
   */
  private LayoutComponentFilterRvItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout checkBoxChecked, @NonNull ConstraintLayout checkBoxLayout,
      @NonNull FrameLayout checkBoxUnchecked, @NonNull TextView itemTv,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.checkBoxChecked = checkBoxChecked;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxUnchecked = checkBoxUnchecked;
    this.itemTv = itemTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComponentFilterRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComponentFilterRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the addView below does the attaching
    // rather than the inflater.
    View root = inflater.inflate(R.layout.layout_component_filter_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentFilterRvItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // With checkBoxChecked present and checkBoxLayout missing, the break leaves id set to
    // R.id.checkBoxLayout, and that is the name reported.
    missingId: {
      id = R.id.checkBoxChecked;
      FrameLayout checkBoxChecked = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChecked == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      ConstraintLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxUnchecked;
      FrameLayout checkBoxUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUnchecked == null) {
        break missingId;
      }

      id = R.id.itemTv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new LayoutComponentFilterRvItemBinding((LinearLayout) rootView, checkBoxChecked,
          checkBoxLayout, checkBoxUnchecked, itemTv, parentLayout);
    }
    // Resolves the int id to its full resource name so the exception says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
