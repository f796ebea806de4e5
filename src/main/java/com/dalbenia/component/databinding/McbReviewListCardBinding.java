/*
 * Wraps the review list card layout, whose LinearLayoutCompat root is also reviewListContainer.
 * bind does no lookups, only a null check and a cast.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalbenia.component.R;

public final class McbReviewListCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root.
   */
  @NonNull
  public final LinearLayoutCompat reviewListContainer;

  private McbReviewListCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat reviewListContainer) {
    this.rootView = rootView;
    this.reviewListContainer = reviewListContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static McbReviewListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbReviewListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. Attaching is manual below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mcb_review_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbReviewListCardBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from producing a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    LinearLayoutCompat reviewListContainer = (LinearLayoutCompat) rootView;

    return new McbReviewListCardBinding((LinearLayoutCompat) rootView, reviewListContainer);
  }
}
