/*
 * Turns the three toolbar values into view updates. It records which values changed in a bit set
 * and applies only those on the next binding pass. Each setter stores its value, sets its dirty
 * bit under the object lock, notifies property listeners and schedules a rebind. executeBindings
 * later takes and clears the bits, replaces null strings with empty text, and shows or hides the
 * image. The constructor picks the views out by slot index, clears their tags and calls
 * invalidateAll, so the first pass applies every value.
 */
package com.dalbenia.smartapprove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;

public class FragmentPagerToolbarBindingImpl extends FragmentPagerToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views that carry an id but no binding expression, so that mapBindings still fills their
   * slot. Here the only entry is the payment-company header, placed at index 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintHeaderPaymentCompany, 4);
  }

  @NonNull
  private final AppCompatImageView boundImageView;

  /**
   * Bit 0x1 marks the company id, 0x2 the single-company flag, 0x4 the company name and 0x8 a full
   * refresh. The methods below read and write this field inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public FragmentPagerToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentPagerToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    // Slot 0 is the root layout, slot 1 the company id text, slot 2 the company name text, slot 3
    // the image and slot 4 the header. The tags left on these views by mapping are cleared just
    // after.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[4]
      , (ConstraintLayout) bindings[0]
      , (MaterialTextView) bindings[2]
      , (MaterialTextView) bindings[1]
      );
    this.constraintPagerHeader.setTag(null);
    this.boundImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.boundImageView.setTag(null);
    this.tvPagerHeaderCompanyName.setTag(null);
    this.tvPagerHeaderCompanyNameId.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-refresh bit 0x8. Every mask in executeBindings
        // (0x9, 0xa, 0xc) includes that bit, so all three views are updated on the next pass.
        mDirtyFlags = 0x8L;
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
    // Returns true only for the three known variable ids, which match the ids the setters pass to
    // notifyPropertyChanged. A value of the wrong type for a known id throws ClassCastException at
    // the cast.
    boolean variableSet = true;
    if (2 == variableId) {
      setCompanyNameId((String) variable);
    }
    else if (10 == variableId) {
      setIsSingleCompany((Boolean) variable);
    }
    else if (1 == variableId) {
      setCompanyName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCompanyNameId(@Nullable String CompanyNameId) {
    this.mCompanyNameId = CompanyNameId;
    synchronized(this) {
      // Setting only bit 0x1 means the next pass rewrites only the company id text, because 0x1 &
      // 0xa and 0x1 & 0xc are both zero.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setIsSingleCompany(@Nullable Boolean IsSingleCompany) {
    this.mIsSingleCompany = IsSingleCompany;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setCompanyName(@Nullable String CompanyName) {
    this.mCompanyName = CompanyName;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the bits under the lock lets a setter that runs during this pass set
    // bits for a later pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String companyNameId = mCompanyNameId;
    java.lang.Boolean isSingleCompany = mIsSingleCompany;
    java.lang.String companyName = mCompanyName;
    boolean jCompanyNameIdNull = false;
    boolean isSingleCompanySafeUnbox = false;
    int isSingleCompanyViewVISIBLEViewGONE = 0;
    boolean companyNameJavaLangObjectNull = false;

    if ((dirtyFlags & 0x9L) != 0) {
      // read companyNameId == null
      jCompanyNameIdNull = (companyNameId) == (null);
      if((dirtyFlags & 0x9L) != 0) {
        if (jCompanyNameIdNull) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // read safeUnbox(isSingleCompany)
        isSingleCompanySafeUnbox = ViewDataBinding.safeUnbox(isSingleCompany);
        if((dirtyFlags & 0xaL) != 0) {
            if(isSingleCompanySafeUnbox){
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read (!isSingleCompany) ? View.VISIBLE : View.GONE
        isSingleCompanyViewVISIBLEViewGONE = ((!isSingleCompanySafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // read companyName == null
      companyNameJavaLangObjectNull = (companyName) == (null);
      if((dirtyFlags & 0xcL) != 0) {
        if (companyNameJavaLangObjectNull) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
    }

    // A null name becomes empty text, so the text view is cleared rather than given null. The else
    // branch runs only when the name is not dirty, and in that case the value is not used below.
    if ((dirtyFlags & 0xcL) != 0) {

      if (companyNameJavaLangObjectNull) {
        companyName = "";
      }
    }
    else {
      companyName = null;
    }
    if ((dirtyFlags & 0x9L) != 0) {

      if (jCompanyNameIdNull) {
        companyNameId = "";
      }
    }
    else {
      companyNameId = null;
    }
    // Each view is touched only when its own bit or the full-refresh bit is set, which leaves
    // unchanged text and visibility as they were.
    if ((dirtyFlags & 0xaL) != 0) {

      this.boundImageView.setVisibility(isSingleCompanyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPagerHeaderCompanyName, companyName);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPagerHeaderCompanyNameId, companyNameId);
    }
  }

  /**
   * No observable fields are registered, since the local field count passed to super is 0, so this
   * never triggers a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
