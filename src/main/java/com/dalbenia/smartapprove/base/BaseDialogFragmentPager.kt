package com.dalbenia.smartapprove.base

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dalbenia.smartapprove.homepager.ViewModelSharedPager

/**
 * A dialog shown from a pager tab: it hides or shows the bottom navigation like BaseFragmentPager
 * and may cover the whole screen.
 */
open class BaseDialogFragmentPager(
    @LayoutRes layout: Int,
    private val hasBottomNavigation: Boolean = false,
    private val isParent: Boolean = false,
    private val isFullScreen: Boolean = false
) : DialogFragment(layout) {

    val viewModelShared by activityViewModels<ViewModelSharedPager>()

    override fun onStart() {
        super.onStart()
        // Otherwise the dialog theme decides the size.
        if (isFullScreen) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tab roots always keep the bottom navigation; other dialogs show it only when they ask
        // for it.
        viewModelShared.navVisibility(hasBottomNavigation || isParent)
    }
}
