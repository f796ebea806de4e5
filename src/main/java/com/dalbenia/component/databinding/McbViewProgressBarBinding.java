/*
 * Holds typed references to the views of the progress-bar layout. `inflate` reads that layout and
 * hands its root to `bind`, which looks up the `ProgressBar` by id and builds the binding, or
 * throws when the view is absent. The root must be a `FrameLayout`, and the same object is exposed
 * both as the root and as `rootProgressView`.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.component.R;

public final class McbViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final FrameLayout rootProgressView;

  private McbViewProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBarView, @NonNull FrameLayout rootProgressView) {
    this.rootView = rootView;
    this.progressBarView = progressBarView;
    this.rootProgressView = rootProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbViewProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbViewProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout params. Adding the view happens
    // just below, and passing `attachToParent` as true needs a non-null parent.
    View root = inflater.inflate(R.layout.mcb_view_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbViewProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBarView;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      // `rootProgressView` is the root itself, cast rather than searched for, so a root that is
      // not a `FrameLayout` throws `ClassCastException` here.
      FrameLayout rootProgressView = (FrameLayout) rootView;

      return new McbViewProgressBarBinding((FrameLayout) rootView, progressBarView, rootProgressView
          );
    }
    // `id` still holds the value of the failed lookup, so the message names the resource of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
