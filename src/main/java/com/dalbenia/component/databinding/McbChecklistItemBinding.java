/*
 * Binds one checklist row from R.layout.mcb_checklist_item, a LinearLayoutCompat root holding an
 * icon and a text view. The inflate overloads inflate the row and pass it to bind. bind finds the
 * icon and then the text, and the first one missing ends the lookup with a NullPointerException
 * naming its ID. The root and both child references are final.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.component.R;

public final class McbChecklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imChecklistIcon;

  @NonNull
  public final AppCompatTextView tvChecklistItem;

  private McbChecklistItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imChecklistIcon, @NonNull AppCompatTextView tvChecklistItem) {
    this.rootView = rootView;
    this.imChecklistIcon = imChecklistIcon;
    this.tvChecklistItem = tvChecklistItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static McbChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind receives the row's root rather than the parent. The
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.mcb_checklist_item, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbChecklistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so a break here reports R.id.imChecklistIcon. A view with
      // this ID that is not an AppCompatImageView throws ClassCastException instead.
      id = R.id.imChecklistIcon;
      AppCompatImageView imChecklistIcon = ViewBindings.findChildViewById(rootView, id);
      if (imChecklistIcon == null) {
        break missingId;
      }

      // Reached only if the icon was found. If this lookup fails, id names R.id.tvChecklistItem.
      id = R.id.tvChecklistItem;
      AppCompatTextView tvChecklistItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChecklistItem == null) {
        break missingId;
      }

      // Throws ClassCastException unless the row's root is a LinearLayoutCompat.
      return new McbChecklistItemBinding((LinearLayoutCompat) rootView, imChecklistIcon,
          tvChecklistItem);
    }
    // Only reached through a break. The ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
