/*
 * Wraps the PIN view layout: a ConstraintLayout root, also exposed as containerPinView, holding a
 * click area, a LinearLayout for the fields and a placeholder edit text. inflate builds the tree
 * and bind fills the fields. bind throws with the first missing view's name rather than returning
 * a partial binding.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.component.R;

public final class McbPinViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clickViewPinView;

  /**
   * Refers to the root itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout containerPinView;

  @NonNull
  public final LinearLayout containerPinViewFields;

  @NonNull
  public final AppCompatEditText edtPinViewPlaceHolder;

  private McbPinViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clickViewPinView, @NonNull ConstraintLayout containerPinView,
      @NonNull LinearLayout containerPinViewFields,
      @NonNull AppCompatEditText edtPinViewPlaceHolder) {
    this.rootView = rootView;
    this.clickViewPinView = clickViewPinView;
    this.containerPinView = containerPinView;
    this.containerPinViewFields = containerPinViewFields;
    this.edtPinViewPlaceHolder = edtPinViewPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbPinViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only provides layout params. Attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mcb_pin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbPinViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clickViewPinView, then containerPinViewFields, then edtPinViewPlaceHolder. id
    // holds the ID being searched at each step, so the error names the first that fails.
    missingId: {
      id = R.id.clickViewPinView;
      FrameLayout clickViewPinView = ViewBindings.findChildViewById(rootView, id);
      if (clickViewPinView == null) {
        break missingId;
      }

      // This cast comes after clickViewPinView is found. A missing click view is therefore
      // reported before a root of the wrong type surfaces as a ClassCastException.
      ConstraintLayout containerPinView = (ConstraintLayout) rootView;

      id = R.id.containerPinViewFields;
      LinearLayout containerPinViewFields = ViewBindings.findChildViewById(rootView, id);
      if (containerPinViewFields == null) {
        break missingId;
      }

      id = R.id.edtPinViewPlaceHolder;
      AppCompatEditText edtPinViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (edtPinViewPlaceHolder == null) {
        break missingId;
      }

      return new McbPinViewBinding((ConstraintLayout) rootView, clickViewPinView, containerPinView,
          containerPinViewFields, edtPinViewPlaceHolder);
    }
    // A missing placeholder, for instance, yields a message ending in id/edtPinViewPlaceHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
