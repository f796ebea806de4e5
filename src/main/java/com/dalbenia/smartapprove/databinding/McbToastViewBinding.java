/*
 * Holds typed references to the icon, the message text and the view_color view of the
 * mcb_toast_view layout, whose root is a CardView. inflate builds the tree and passes it to bind,
 * which finds all three children by id and throws a NullPointerException naming the first one
 * missing. viewColor is typed as a plain View, so any view class with that id is accepted, while
 * the icon and the text must match their declared classes.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public final class McbToastViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final View viewColor;

  private McbToastViewBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull MaterialTextView tvMessage, @NonNull View viewColor) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static McbToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off yields layout parameters for that parent while still
    // returning the card itself; attachment follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mcb_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbToastViewBinding bind(@NonNull View rootView) {
    // Each check breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout's root is another type.
      return new McbToastViewBinding((CardView) rootView, ivIcon, tvMessage, viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
