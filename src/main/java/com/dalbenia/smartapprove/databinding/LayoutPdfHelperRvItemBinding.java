/*
 * Holds the single ImageView of the layout_pdf_helper_rv_item layout, whose root is a FrameLayout.
 * inflate creates the tree and calls bind, which looks up zoomableImageView and builds the
 * binding, or throws a NullPointerException naming that id if the layout lacks it.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class LayoutPdfHelperRvItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView zoomableImageView;

  private LayoutPdfHelperRvItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView zoomableImageView) {
    this.rootView = rootView;
    this.zoomableImageView = zoomableImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfHelperRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfHelperRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching below keeps the returned
    // binding on the item root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pdf_helper_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfHelperRvItemBinding bind(@NonNull View rootView) {
    // Each check breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.zoomableImageView;
      ImageView zoomableImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImageView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another view type.
      return new LayoutPdfHelperRvItemBinding((FrameLayout) rootView, zoomableImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
