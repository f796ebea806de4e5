/*
 * Binds a view tree inflated from the toast_mpin_timeout layout to typed fields, so callers can
 * reach the card, the icon, the two text views and the colour view without looking each one up
 * again. The inflate methods create the tree and pass it to bind. bind looks up each child by id
 * and builds the holder, reusing the root card itself as cardViewError. If any child is absent,
 * construction stops with an exception that names the missing id.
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

/**
 * Each field is final and set once in the private constructor, so a binding always refers to the
 * one view tree it was built from.
 */
public final class ToastMpinTimeoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewError;

  @NonNull
  public final AppCompatImageView imageViewError;

  @NonNull
  public final MaterialTextView textViewError;

  @NonNull
  public final MaterialTextView textViewSubError;

  @NonNull
  public final View viewErrorForColor;

  private ToastMpinTimeoutBinding(@NonNull CardView rootView, @NonNull CardView cardViewError,
      @NonNull AppCompatImageView imageViewError, @NonNull MaterialTextView textViewError,
      @NonNull MaterialTextView textViewSubError, @NonNull View viewErrorForColor) {
    this.rootView = rootView;
    this.cardViewError = cardViewError;
    this.imageViewError = imageViewError;
    this.textViewError = textViewError;
    this.textViewSubError = textViewSubError;
    this.viewErrorForColor = viewErrorForColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMpinTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view stays detached and no parent layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMpinTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.toast_mpin_timeout, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMpinTimeoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the labelled block names exactly
    // the view that was not found.
    int id;
    missingId: {
      // The layout root doubles as the error card; this cast throws ClassCastException if the root
      // of the layout is not a CardView.
      CardView cardViewError = (CardView) rootView;

      id = R.id.image_view_error;
      // Searches the descendants of rootView for the id and returns null when it is absent, which
      // jumps out of the block with id still set.
      AppCompatImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      MaterialTextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.text_view_sub_error;
      MaterialTextView textViewSubError = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubError == null) {
        break missingId;
      }

      id = R.id.view_error_for_color;
      View viewErrorForColor = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorForColor == null) {
        break missingId;
      }

      // Reached only when all four child lookups returned non-null views.
      return new ToastMpinTimeoutBinding((CardView) rootView, cardViewError, imageViewError,
          textViewError, textViewSubError, viewErrorForColor);
    }
    // Turns the numeric id into its full resource name for the message, for example a name in the
    // form package:id/text_view_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
