/*
 * Binds one company list item layout, rooted at a LinearLayout, to typed fields for its four
 * looked-up children and for the root. inflate creates the view tree and forwards it to bind,
 * which looks up the children in order and throws on the first one that is missing.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

/**
 * Instances exist only through bind, so any one of them holds non-null references for every field.
 */
public final class LayoutComponentCompanyRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView firstLetterTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Same object as the root: bind casts the root rather than searching for it, so this field
   * cannot be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private LayoutComponentCompanyRvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull ImageView checkImageView,
      @NonNull TextView firstLetterTextView, @NonNull TextView nameTextView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.checkImageView = checkImageView;
    this.firstLetterTextView = firstLetterTextView;
    this.nameTextView = nameTextView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComponentCompanyRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflating against parent supplies its layout
   * params, and the manual addView keeps the returned root as the item itself rather than the
   * parent.
   */
  @NonNull
  public static LayoutComponentCompanyRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_component_company_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentCompanyRvItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order; if backgroundLayout is present but checkImageView is not, id
    // ends as R.id.checkImageView and only that name is reported.
    missingId: {
      id = R.id.backgroundLayout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.firstLetterTextView;
      TextView firstLetterTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstLetterTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new LayoutComponentCompanyRvItemBinding((LinearLayout) rootView, backgroundLayout,
          checkImageView, firstLetterTextView, nameTextView, parentLayout);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
