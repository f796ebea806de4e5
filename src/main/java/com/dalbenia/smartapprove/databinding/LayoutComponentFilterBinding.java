/*
 * Binds the filter layout, a LinearLayout root holding two buttons, a RecyclerView and a handle
 * view, to typed final fields. Either inflate overload builds the tree and hands it to bind, which
 * requires all four ids and throws on the first one missing.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class LayoutComponentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView buttonNegative;

  @NonNull
  public final AppCompatButton buttonPositive;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewPaymentsViewHandle;

  private LayoutComponentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView buttonNegative, @NonNull AppCompatButton buttonPositive,
      @NonNull RecyclerView recyclerView, @NonNull View viewPaymentsViewHandle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.recyclerView = recyclerView;
    this.viewPaymentsViewHandle = viewPaymentsViewHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComponentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComponentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent to get layout params but not attached by the inflater;
    // the check below attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_component_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Ids are checked in field order; if both button_negative and button_positive are absent, only
    // button_negative is named in the exception.
    missingId: {
      id = R.id.button_negative;
      // The generic lookup is cast to the assignment's type, so a view under this id that is not a
      // MaterialTextView throws ClassCastException rather than the missing-view error.
      MaterialTextView buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      AppCompatButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewPaymentsViewHandle;
      View viewPaymentsViewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentsViewHandle == null) {
        break missingId;
      }

      return new LayoutComponentFilterBinding((LinearLayout) rootView, buttonNegative,
          buttonPositive, recyclerView, viewPaymentsViewHandle);
    }
    // Maps the failing int id to its resource name, which the message appends after Missing
    // required view with ID:.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
