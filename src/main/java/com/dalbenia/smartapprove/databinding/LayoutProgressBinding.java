/*
 * Wraps the layout_progress layout, whose root ConstraintLayout is the only view referenced. bind
 * does no id lookup, so a missing child cannot make it fail; it only rejects a null root and casts
 * the root.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbenia.smartapprove.R;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the one cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout progress;

  private LayoutProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // The check is explicit because nothing below would dereference rootView: casting null
    // succeeds in Java, so without it a null would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout progress = (ConstraintLayout) rootView;

    return new LayoutProgressBinding((ConstraintLayout) rootView, progress);
  }
}
