/*
 * Wraps the layout_dashboard_empty layout and exposes its root and two text views as final fields.
 * The inflate overloads create the tree and always finish in bind. bind resolves the two labels by
 * id and throws a NullPointerException naming the first one missing.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class LayoutDashboardEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialTextView tvNoRecordLabel;

  @NonNull
  public final MaterialTextView tvNoRecordLabel2;

  private LayoutDashboardEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull MaterialTextView tvNoRecordLabel,
      @NonNull MaterialTextView tvNoRecordLabel2) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tvNoRecordLabel = tvNoRecordLabel;
    this.tvNoRecordLabel2 = tvNoRecordLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the root on its own. The parent, if any, only
    // shapes the layout params, and adding to it happens below only on request.
    View root = inflater.inflate(R.layout.layout_dashboard_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root with no lookup, so it can never be reported missing. A root of another
      // type throws a ClassCastException here, before any label is searched.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvNoRecordLabel;
      MaterialTextView tvNoRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordLabel == null) {
        break missingId;
      }

      id = R.id.tvNoRecordLabel2;
      // Checked after tvNoRecordLabel, so if both labels are absent the message names
      // tvNoRecordLabel.
      MaterialTextView tvNoRecordLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordLabel2 == null) {
        break missingId;
      }

      return new LayoutDashboardEmptyBinding((ConstraintLayout) rootView, parentLayout, tvNoRecordLabel, tvNoRecordLabel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
