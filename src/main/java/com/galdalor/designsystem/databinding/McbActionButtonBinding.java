package com.galdalor.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalor.android.design.avatar.AvatarView;
import com.galdalor.designsystem.R;

/**
 * View references for the action button: icon and text in a ConstraintLayout root.
 */
public final class McbActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarIcon;

  @NonNull
  public final AppCompatTextView quickActionText;

  private McbActionButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarIcon,
      @NonNull AppCompatTextView quickActionText) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.quickActionText = quickActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mcb_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarIcon;
      AvatarView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.quickActionText;
      AppCompatTextView quickActionText = ViewBindings.findChildViewById(rootView, id);
      if (quickActionText == null) {
        break missingId;
      }

      return new McbActionButtonBinding((ConstraintLayout) rootView, avatarIcon, quickActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
