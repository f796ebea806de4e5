package com.galdalor.android.design.state.template

import androidx.core.view.isVisible
import com.galdalor.android.design.R
import com.galdalor.android.design.state.StateView

/**
 * This [Template] is intended to be used as a No Result Found [StateView].
 *
 * */
public object NoResultFound : Template() {

    /**
     * - [iconView]: is set to [R.attr.iconSearch].
     * - [titleView]: is set to [R.attr.stateViewNoResultsFoundTitle].
     * - [messageView]: is set to [R.attr.stateViewNoResultsFoundMessage].
     * - Both [primaryActionView] and [secondaryActionView] are hidden.
     * */
    override fun render(view: StateView) {
        // Only this template passes an explicit icon color attribute. The other built-in templates
        // use only the one-argument displayIcon form.
        view.displayIcon(R.attr.iconSearch, R.attr.stateViewIconColor)
        view.displayTitle(R.attr.stateViewNoResultsFoundTitle)
        view.displayMessage(R.attr.stateViewNoResultsFoundMessage)
        // Both buttons are hidden, but their text and click listeners stay from any previous
        // template.
        view.hideActions()
    }

    /**
     * This is private to this object. Other templates hide only the secondary action.
     */
    private fun StateView.hideActions() {
        primaryActionView.isVisible = false
        secondaryActionView.isVisible = false
    }
}
