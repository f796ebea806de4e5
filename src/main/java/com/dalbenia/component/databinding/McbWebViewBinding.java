/*
 * Binds the web-view layout. `inflate` reads the layout and passes its root to `bind`, which looks
 * up the close-button image, the `WebView` and the `MCBProgressBarView` in that order and returns
 * a binding holding all three. The first lookup that finds nothing stops the search and raises
 * `NullPointerException` naming that id. The root is cast to `ConstraintLayout` and is also
 * exposed as `webContainer`.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.component.R;
import com.dalbenia.component.progressbar.MCBProgressBarView;

public final class McbWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtnCard;

  @NonNull
  public final WebView mcbWebView;

  @NonNull
  public final MCBProgressBarView progressBar;

  @NonNull
  public final ConstraintLayout webContainer;

  private McbWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtnCard,
      @NonNull WebView mcbWebView, @NonNull MCBProgressBarView progressBar,
      @NonNull ConstraintLayout webContainer) {
    this.rootView = rootView;
    this.closeBtnCard = closeBtnCard;
    this.mcbWebView = mcbWebView;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout params. The view is added
    // separately below, which needs a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.mcb_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets `id` before searching, so after a break `id` identifies the missing view.
      // For example, with `closeBtnCard` and `mcbWebView` found but `progressBar` absent, the
      // error names the `progressBar` resource.
      id = R.id.closeBtnCard;
      ImageView closeBtnCard = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnCard == null) {
        break missingId;
      }

      id = R.id.mcbWebView;
      WebView mcbWebView = ViewBindings.findChildViewById(rootView, id);
      if (mcbWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MCBProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // `webContainer` is the root itself rather than a child, so a root that is not a
      // `ConstraintLayout` throws `ClassCastException` here.
      ConstraintLayout webContainer = (ConstraintLayout) rootView;

      return new McbWebViewBinding((ConstraintLayout) rootView, closeBtnCard, mcbWebView,
          progressBar, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
