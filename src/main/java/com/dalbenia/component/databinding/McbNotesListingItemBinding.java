/*
 * Wraps a single notes list entry whose LinearLayoutCompat root holds a prefix text view and an
 * item text view. bind finds both by ID and returns them together, or throws naming the one it
 * could not find.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.component.R;

public final class McbNotesListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvNotesListItem;

  @NonNull
  public final AppCompatTextView tvNotesListItemPrefix;

  private McbNotesListingItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvNotesListItem, @NonNull AppCompatTextView tvNotesListItemPrefix) {
    this.rootView = rootView;
    this.tvNotesListItem = tvNotesListItem;
    this.tvNotesListItemPrefix = tvNotesListItemPrefix;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static McbNotesListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbNotesListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only lends layout params. The manual addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mcb_notes_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbNotesListingItemBinding bind(@NonNull View rootView) {
    int id;
    // tvNotesListItem is checked before tvNotesListItemPrefix, so if both are missing the error
    // names tvNotesListItem.
    missingId: {
      id = R.id.tvNotesListItem;
      AppCompatTextView tvNotesListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesListItem == null) {
        break missingId;
      }

      id = R.id.tvNotesListItemPrefix;
      AppCompatTextView tvNotesListItemPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesListItemPrefix == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new McbNotesListingItemBinding((LinearLayoutCompat) rootView, tvNotesListItem,
          tvNotesListItemPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
