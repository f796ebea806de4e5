/*
 * Binds R.layout.mcb_channel_selection_radio, whose root is itself the radio button, so nothing is
 * looked up. bind casts the root and stores it twice, once as the root and once as
 * radioChannelSelection.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.dalbenia.component.R;

public final class McbChannelSelectionRadioBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final AppCompatRadioButton radioChannelSelection;

  private McbChannelSelectionRadioBinding(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton radioChannelSelection) {
    this.rootView = rootView;
    this.radioChannelSelection = radioChannelSelection;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static McbChannelSelectionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbChannelSelectionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done below by addView, so bind receives the button itself.
    View root = inflater.inflate(R.layout.mcb_channel_selection_radio, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbChannelSelectionRadioBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, because casting null succeeds, and
    // the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not an AppCompatRadioButton.
    AppCompatRadioButton rootView0 = (AppCompatRadioButton) rootView;

    return new McbChannelSelectionRadioBinding(rootView0, rootView0);
  }
}
