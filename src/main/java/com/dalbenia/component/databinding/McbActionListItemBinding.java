/*
 * Gives typed access to the views of one action list item, inflated from
 * R.layout.mcb_action_list_item under a ConstraintLayout root. The inflate overloads create the
 * view tree and pass it to bind. bind finds six required children, three text views, two icons and
 * a divider, in a fixed order, and fails on the first one absent with a NullPointerException that
 * names its resource ID. Fields are final and set only by the private constructor.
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

import com.dalbenia.component.R;

public final class McbActionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alDescriptionTxtOne;

  @NonNull
  public final AppCompatTextView alDescriptionTxtTwo;

  /**
   * Plain View, so only the ID is checked for this child, not its class.
   */
  @NonNull
  public final View alDivider;

  @NonNull
  public final AppCompatTextView alLabelTxt;

  @NonNull
  public final AppCompatImageView alLeftIcon;

  @NonNull
  public final AppCompatImageView alRightIcon;

  private McbActionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alDescriptionTxtOne,
      @NonNull AppCompatTextView alDescriptionTxtTwo, @NonNull View alDivider,
      @NonNull AppCompatTextView alLabelTxt, @NonNull AppCompatImageView alLeftIcon,
      @NonNull AppCompatImageView alRightIcon) {
    this.rootView = rootView;
    this.alDescriptionTxtOne = alDescriptionTxtOne;
    this.alDescriptionTxtTwo = alDescriptionTxtTwo;
    this.alDivider = alDivider;
    this.alLabelTxt = alLabelTxt;
    this.alLeftIcon = alLeftIcon;
    this.alRightIcon = alRightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbActionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so bind sees the item's own root. The parent is used
    // only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.mcb_action_list_item, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbActionListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the view that failed.
    int id;
    missingId: {
      // The XML ID uses snake case while the field uses camel case. The lookup uses the ID, so
      // renaming one side alone breaks binding.
      id = R.id.al_description_txt_one;
      AppCompatTextView alDescriptionTxtOne = ViewBindings.findChildViewById(rootView, id);
      if (alDescriptionTxtOne == null) {
        break missingId;
      }

      id = R.id.al_description_txt_two;
      AppCompatTextView alDescriptionTxtTwo = ViewBindings.findChildViewById(rootView, id);
      if (alDescriptionTxtTwo == null) {
        break missingId;
      }

      id = R.id.al_divider;
      View alDivider = ViewBindings.findChildViewById(rootView, id);
      if (alDivider == null) {
        break missingId;
      }

      // For example, if al_label_txt is missing, the three lookups before it succeed, the break
      // here leaves id as R.id.al_label_txt, and the exception reports it.
      id = R.id.al_label_txt;
      AppCompatTextView alLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (alLabelTxt == null) {
        break missingId;
      }

      id = R.id.al_left_icon;
      AppCompatImageView alLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (alLeftIcon == null) {
        break missingId;
      }

      id = R.id.al_right_icon;
      AppCompatImageView alRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (alRightIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new McbActionListItemBinding((ConstraintLayout) rootView, alDescriptionTxtOne,
          alDescriptionTxtTwo, alDivider, alLabelTxt, alLeftIcon, alRightIcon);
    }
    // Only reached through a break. The ID's resource name, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
