/*
 * Binds R.layout.mcb_checklist, a ConstraintLayout root holding a RecyclerView and a title text
 * view. The inflate overloads inflate the layout and pass it to bind. bind looks up both children
 * in order, and the first one missing ends the lookup with a NullPointerException naming its
 * resource ID. Both references are final once the private constructor runs.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.component.R;

public final class McbChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final AppCompatTextView tvChecklistTitle;

  private McbChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCheckList, @NonNull AppCompatTextView tvChecklistTitle) {
    this.rootView = rootView;
    this.rvCheckList = rvCheckList;
    this.tvChecklistTitle = tvChecklistTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the checklist root. The parent only sets the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.mcb_checklist, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbChecklistBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the failing ID.
    int id;
    missingId: {
      // Checked first, so if both children are missing, R.id.rvCheckList is the one reported.
      id = R.id.rvCheckList;
      RecyclerView rvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckList == null) {
        break missingId;
      }

      id = R.id.tvChecklistTitle;
      AppCompatTextView tvChecklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChecklistTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new McbChecklistBinding((ConstraintLayout) rootView, rvCheckList, tvChecklistTitle);
    }
    // Runs only after a break and names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
