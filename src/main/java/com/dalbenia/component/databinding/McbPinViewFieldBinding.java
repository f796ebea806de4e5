/*
 * Wraps a layout whose root is itself the PIN field edit text, so bind needs no lookups and just
 * casts the given view.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dalbenia.component.R;

public final class McbPinViewFieldBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  /**
   * Same object as the root.
   */
  @NonNull
  public final AppCompatEditText pinViewField;

  private McbPinViewFieldBinding(@NonNull AppCompatEditText rootView,
      @NonNull AppCompatEditText pinViewField) {
    this.rootView = rootView;
    this.pinViewField = pinViewField;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static McbPinViewFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbPinViewFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only lends layout params. addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mcb_pin_view_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbPinViewFieldBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatEditText.
    AppCompatEditText pinViewField = (AppCompatEditText) rootView;

    return new McbPinViewFieldBinding((AppCompatEditText) rootView, pinViewField);
  }
}
