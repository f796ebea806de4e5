package com.galdalor.android.design.state.template

import com.galdalor.android.design.R
import com.galdalor.android.design.state.StateView

/**
 * This [Template] is intended to be used as a Loading Failed [StateView].
 *
 * */
public object LoadingFailed : Template() {

    /**
     * - [iconView]: is set to [R.attr.iconLoadingFailed].
     * - [titleView]: is set to [R.attr.stateViewLoadingFailedTitle].
     * - [messageView]: is set to [R.attr.stateViewLoadingFailedMessage].
     * - [primaryActionView]: is set to [R.attr.stateViewLoadingFailedPrimaryAction] if it is not null else it is hidden.
     * */
    override fun render(view: StateView) {
        // The secondary action is always hidden. Only the primary action depends on a theme value.
        view.displayIcon(R.attr.iconLoadingFailed)
        view.displayTitle(R.attr.stateViewLoadingFailedTitle)
        view.displayMessage(R.attr.stateViewLoadingFailedMessage)
        // According to the documentation above, the button is hidden when this attribute resolves
        // to null.
        view.displayPrimaryAction(R.attr.stateViewLoadingFailedPrimaryAction)
        view.hideSecondaryAction()
    }
}
