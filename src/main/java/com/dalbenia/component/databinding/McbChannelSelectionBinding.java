/*
 * Binds R.layout.mcb_channel_selection, a ConstraintLayout root around one RecyclerView. The
 * inflate overloads inflate the layout and call bind. bind finds the RecyclerView or throws a
 * NullPointerException naming its ID.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.component.R;

public final class McbChannelSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerChannelSelection;

  private McbChannelSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerChannelSelection) {
    this.rootView = rootView;
    this.recyclerChannelSelection = recyclerChannelSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbChannelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent true adds the root to it. A null parent with true throws
   * NullPointerException in addView.
   */
  @NonNull
  public static McbChannelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.mcb_channel_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbChannelSelectionBinding bind(@NonNull View rootView) {
    int id;
    // With one child, a break can only mean recyclerChannelSelection was missing.
    missingId: {
      id = R.id.recyclerChannelSelection;
      RecyclerView recyclerChannelSelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannelSelection == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new McbChannelSelectionBinding((ConstraintLayout) rootView, recyclerChannelSelection);
    }
    // Reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
