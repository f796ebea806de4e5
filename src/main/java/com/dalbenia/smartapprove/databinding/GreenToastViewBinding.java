/*
 * Wraps an inflated toast layout whose root is a LinearLayout, exposing an image view, a text view
 * and the root itself as parentLayout. inflate builds the view tree and hands it to bind, which
 * looks up each child by id and fails on the first one it cannot find.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class GreenToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final MaterialTextView tv;

  private GreenToastViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout parentLayout, @NonNull MaterialTextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.parentLayout = parentLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, and attaching happens separately below.
    // A caller that asks for attachToParent must therefore supply a non-null parent.
    View root = inflater.inflate(R.layout.green_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenToastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root stands in as parentLayout, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tv;
      MaterialTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new GreenToastViewBinding((LinearLayout) rootView, iv, parentLayout, tv);
    }
    // id still holds the last id tried, which is the one that was not found, so the exception
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
