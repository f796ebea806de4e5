/*
 * Holds typed references to the views of the alert dialog layout, R.layout.mcb_alert_dialog_view:
 * a title, a message, four buttons and a Space. inflate creates the tree and passes it to bind,
 * and bind can also be called on a tree inflated elsewhere. bind requires all seven children and
 * looks them up in a fixed order. The first one missing stops the lookup with a
 * NullPointerException naming its ID. The root must be a ConstraintLayout, and the fields are
 * final once built.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalor.android.design.button.BackbaseButton;
import com.dalbenia.component.R;

public final class McbAlertDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other three buttons, this is required by bind, so a layout variant that leaves any of
   * them out cannot be bound.
   */
  @NonNull
  public final BackbaseButton centralButton;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final BackbaseButton negativeButton;

  @NonNull
  public final BackbaseButton neutralButton;

  @NonNull
  public final BackbaseButton positiveButton;

  /**
   * Declared as android.widget.Space, so a view with this ID of any other class fails the cast in
   * bind.
   */
  @NonNull
  public final Space spacerDialog;

  /**
   * Private; the only caller is bind, after every view has been found.
   */
  private McbAlertDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackbaseButton centralButton, @NonNull AppCompatTextView dialogMessage,
      @NonNull AppCompatTextView dialogTitle, @NonNull BackbaseButton negativeButton,
      @NonNull BackbaseButton neutralButton, @NonNull BackbaseButton positiveButton,
      @NonNull Space spacerDialog) {
    this.rootView = rootView;
    this.centralButton = centralButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.spacerDialog = spacerDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbAlertDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbAlertDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the dialog's root. The parent, if given, only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.mcb_alert_dialog_view, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbAlertDialogViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read only after a break, so it always holds the ID that
    // failed.
    int id;
    missingId: {
      // Order matters only for which ID is reported. For example, if both negative_button and
      // spacer_dialog are absent, negative_button is reported, because it is checked earlier.
      id = R.id.central_button;
      BackbaseButton centralButton = ViewBindings.findChildViewById(rootView, id);
      if (centralButton == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      AppCompatTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.negative_button;
      BackbaseButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      BackbaseButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      BackbaseButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.spacer_dialog;
      // The last required child; reaching the return means all seven were found.
      Space spacerDialog = ViewBindings.findChildViewById(rootView, id);
      if (spacerDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new McbAlertDialogViewBinding((ConstraintLayout) rootView, centralButton, dialogMessage,
          dialogTitle, negativeButton, neutralButton, positiveButton, spacerDialog);
    }
    // The resource name of the failing ID is used so the message names the view, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
