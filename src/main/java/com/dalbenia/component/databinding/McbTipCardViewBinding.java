/*
 * Wraps the tip card layout: a ConstraintLayout root, also exposed as mcbTipContainer, holding a
 * button, header and description text and an image. inflate creates the tree and bind gathers the
 * four children by ID. bind throws with the first missing view's resource name instead of
 * returning a partial binding.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalor.android.design.button.BackbaseButton;
import com.dalbenia.component.R;

public final class McbTipCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under mcb_tip_btn must be this button class or a subclass. A view of another class
   * there fails with ClassCastException in bind.
   */
  @NonNull
  public final BackbaseButton mcbTipBtn;

  /**
   * Same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mcbTipContainer;

  @NonNull
  public final AppCompatTextView mcbTipDescText;

  @NonNull
  public final AppCompatTextView mcbTipHeaderText;

  @NonNull
  public final AppCompatImageView mcbTipImageView;

  private McbTipCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull BackbaseButton mcbTipBtn,
      @NonNull ConstraintLayout mcbTipContainer, @NonNull AppCompatTextView mcbTipDescText,
      @NonNull AppCompatTextView mcbTipHeaderText, @NonNull AppCompatImageView mcbTipImageView) {
    this.rootView = rootView;
    this.mcbTipBtn = mcbTipBtn;
    this.mcbTipContainer = mcbTipContainer;
    this.mcbTipDescText = mcbTipDescText;
    this.mcbTipHeaderText = mcbTipHeaderText;
    this.mcbTipImageView = mcbTipImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbTipCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbTipCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params. Attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mcb_tip_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbTipCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button, description, header, image. Since id is set before each, a break
    // leaves it naming the first one missing.
    missingId: {
      id = R.id.mcb_tip_btn;
      BackbaseButton mcbTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (mcbTipBtn == null) {
        break missingId;
      }

      // Cast after the button is found, so a missing button is reported before a wrong root type
      // throws ClassCastException.
      ConstraintLayout mcbTipContainer = (ConstraintLayout) rootView;

      id = R.id.mcb_tip_desc_text;
      AppCompatTextView mcbTipDescText = ViewBindings.findChildViewById(rootView, id);
      if (mcbTipDescText == null) {
        break missingId;
      }

      id = R.id.mcb_tip_header_text;
      AppCompatTextView mcbTipHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (mcbTipHeaderText == null) {
        break missingId;
      }

      id = R.id.mcb_tip_imageView;
      AppCompatImageView mcbTipImageView = ViewBindings.findChildViewById(rootView, id);
      if (mcbTipImageView == null) {
        break missingId;
      }

      return new McbTipCardViewBinding((ConstraintLayout) rootView, mcbTipBtn, mcbTipContainer,
          mcbTipDescText, mcbTipHeaderText, mcbTipImageView);
    }
    // A missing image, for example, gives a message ending in id/mcb_tip_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
