/*
 * Inflates the mcb_action_button layout and keeps typed references to its IconView and
 * MaterialTextView children. Both inflate overloads end in bind. bind looks up each child by id
 * and returns a binding only when both are found. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.galdalor.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.galdalor.android.design.icon.IconView;
import com.galdalor.designsystem.R;

/**
 * View references for the action button: icon and text in a vertical LinearLayout root.
 */
public final class McbActionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView avatarIcon;

  @NonNull
  public final MaterialTextView quickActionText;

  private McbActionButtonBinding(@NonNull LinearLayout rootView, @NonNull IconView avatarIcon,
      @NonNull MaterialTextView quickActionText) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.quickActionText = quickActionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent for layout parameters but not attached; it is added
    // afterwards only when asked. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mcb_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbActionButtonBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block. Each failed lookup breaks out of it with id still holding the id that was
    // missing.
    missingId: {
      id = R.id.avatarIcon;
      IconView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.quick_action_text;
      MaterialTextView quickActionText = ViewBindings.findChildViewById(rootView, id);
      if (quickActionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new McbActionButtonBinding((LinearLayout) rootView, avatarIcon, quickActionText);
    }
    // Reached only after a break, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
