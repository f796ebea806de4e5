package com.dalbenia.smartapprove.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

object FragmentTransitions {

    /**
     * Shows the dialog over the host fragment, in its child fragment manager.
     */
    fun showFragmentDialog(dialog: DialogFragment, host: Fragment, tag: String) {
        // In the child manager the dialog goes with its host, and its parentFragment is the host.
        dialog.show(host.childFragmentManager, tag)
    }
}
