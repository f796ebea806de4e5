package com.dalbenia.smartapprove.base

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * A dialog that covers the whole screen; subclasses pick its theme.
 */
open class BaseDialogFragment(@LayoutRes layout: Int) : DialogFragment(layout) {

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog has its window. The dialog is null while this fragment
        // shows no dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
