/*
 * Builds a BottomSheetFragment with the given view and ratio and shows it under the shared tag. It
 * returns the fragment so the caller can later dismiss it.
 */
package com.dalbenia.smartapprove.util.bottom_sheet

import android.view.View
import androidx.fragment.app.FragmentManager

object BottomSheetHelper {
    fun show(
        supportFragmentManager: FragmentManager,
        customView: View,
        heightRatio: Float = 1f
    ): BottomSheetFragment {
        val fragment = BottomSheetFragment(customView, heightRatio)
        fragment.show(supportFragmentManager, BottomSheetFragment.TAG)
        return fragment
    }
}
