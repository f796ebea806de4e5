/*
 * Implements the row binding. It keeps the data model plus a set of dirty bits, and writes the
 * model's description and label into the two text views when a rebind runs. setData and
 * invalidateAll each set a bit and call requestRebind. executeBindings later reads and clears the
 * bits under the object's lock, then updates the views if either bit was set. Bit 0x1 marks a new
 * data value and bit 0x2 marks a full invalidation; the constructor triggers the latter, so the
 * first pass always writes both views.
 */
package com.dalbenia.smartapprove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsDetailRecycler;
import com.dalbenia.smartapprove.nodex.views.CustomBindingAdapter;

public class FragmentPaymentsDetailRecyclerRowBindingImpl extends FragmentPaymentsDetailRecyclerRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because neither text view is looked up by id alone, so mapBindings finds all three slots
   * through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentPaymentsDetailRecyclerRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills three slots: slot 0 is the root, slot 1 the label view and slot 2 the
    // description view, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentPaymentsDetailRecyclerRowBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (MaterialTextView) bindings[2]
      , (MaterialTextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags that served as markers for mapBindings when it located these views.
    this.mboundView0.setTag(null);
    this.tvPaymentsDetailPreferentialRateRowDescription.setTag(null);
    this.tvPaymentsDetailPreferentialRateRowLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops a pending 0x1 bit. That costs nothing, because 0x2
        // alone already makes executeBindings rewrite both views.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the variable id of "data"
    if (4 == variableId) {
      setData((ModelPaymentsDetailRecycler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable ModelPaymentsDetailRecycler Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 4 is the id that setVariable accepts for data, so callbacks registered for that
    // property hear of the change.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the bits together under the lock means a setData that arrives while
    // views are being updated sets fresh bits. That change is then handled by the next pass
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      ModelPaymentsDetailRecycler data = mData;
      String dataDescription = null;
      Integer dataLabel = null;
      int dataLabelInt = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // With null data both values stay null, so the description adapter is given null and
        // safeUnbox turns the null label into 0. For example, setData(null) passes 0 to the label
        // adapter.
        if (data != null) {
            dataDescription = data.getDescription();
            dataLabel = data.getLabel();
        }
        dataLabelInt = ViewDataBinding.safeUnbox(dataLabel);
    }
    // Either bit triggers both writes. For example, dirtyFlags 0x1 masked with 0x3 gives 1, so
    // both views are updated.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvPaymentsDetailPreferentialRateRowDescription, dataDescription);
        CustomBindingAdapter.setTextInt(this.tvPaymentsDetailPreferentialRateRowLabel, dataLabelInt);
    }
  }
}
