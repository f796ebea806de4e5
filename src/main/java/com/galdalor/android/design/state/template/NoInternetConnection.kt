package com.galdalor.android.design.state.template

import com.galdalor.android.design.R
import com.galdalor.android.design.state.StateView

/**
 * This [Template] is intended to be used as a No Internet Connection [StateView].
 *
 * */
public object NoInternetConnection : Template() {

    /**
     * - [iconView]: is set to [R.attr.iconNoWifi].
     * - [titleView]: is set to [R.attr.stateViewNoInternetConnectionTitle].
     * - [messageView]: is set to [R.attr.stateViewNoInternetConnectionMessage].
     * - [primaryActionView]: is set to [R.attr.stateViewNoInternetConnectionPrimaryAction] if it is not null else it is hidden.
     * */
    override fun render(view: StateView) {
        // The same layout as LoadingFailed, differing only in the theme attributes read. The
        // secondary action is always hidden.
        view.displayIcon(R.attr.iconNoWifi)
        view.displayTitle(R.attr.stateViewNoInternetConnectionTitle)
        view.displayMessage(R.attr.stateViewNoInternetConnectionMessage)
        view.displayPrimaryAction(R.attr.stateViewNoInternetConnectionPrimaryAction)
        view.hideSecondaryAction()
    }
}
