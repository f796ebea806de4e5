package com.galdalor.android.design.state.template

import com.galdalor.android.design.state.StateView

/**
 * A [StateView] is a composition of views which makes it more specialized in accomplishing a specific task.
 * Views that can be part of a state:
 * - [iconView]
 * - [titleView]
 * - [messageView]
 * - [primaryActionView]
 * - [secondaryActionView]
 *
 * Each state consists of different chosen views from above. There are 3 states available out of the box:
 * - [LoadingFailed]: used to inform the user that the loading process has failed.
 * - [NoInternetConnection]: used to inform the user about the absence of an internet connection.
 * - [NoResultFound]: used to inform the user when no results were found.
 *
 * The [StateView] is configurable to meet specific design demands.
 *  - iconView: consists of a foreground drawable and a background with a given color and shape.
 *  - titleView: shares the same configuration as the TextView with some default values already set.
 *  - messageView: shares the same configuration as the TextView with some default values already set.
 *  - primaryActionView: shares the same configuration as the Button with some default values already set.
 *  - secondaryActionView: shares the same configuration as the Button with some default values already set.
 *
 * Any of the [Template]s mentioned before can be set using an [AttributeSet]:
 *
 * ```
 * <com.galdalor.android.design.state.StateView
 *          ...
 *          app:template="noResultFound" />
 * ```
 * or programmatically using the template property.
 *
 * ```
 *  stateView.template = NoResultFound
 * ```
 *
 * Each of the views from above can be customized using a different [AttributeSet] or programmatically.
 *
 * Customizing the iconView:
 * ```
 * <com.galdalor.android.design.state.StateView
 *          ...
 *          app:iconBackground="@color/bb_color_blue"
 *          app:iconColor="@color/bb_color_white"
 *          app:icon="@drawable/bb_ic_explore_filled" />
 * ```
 * or programmatically using the [setIconBackground] to set a different iconBackground
 * and iconView.setIcon to provide another iconValue.
 *
 * ```
 *  stateView.setIconBackground(colorStateList)
 *  stateView.iconView.setIcon(drawable)
 * ```
 *
 * Setting a new title:
 * ```
 * <com.galdalor.android.design.state.StateView
 *          ...
 *          app:title="Lorem ipsum dolor"/>
 * ```
 * or programmatically by using the titleView.text.
 * ```
 *  stateView.titleView.text = "Lorem ipsum dolor"
 * ```
 *
 * Setting a new message:
 * ```
 * <com.galdalor.android.design.state.StateView
 *          ...
 *          app:message="Lorem ipsum dolor"/>
 * ```
 * or programmatically by using the messageView.text.
 * ```
 *  stateView.messageView.text = "Lorem ipsum dolor"
 * ```
 *
 * Adding a primary action view:
 * ```
 * <com.galdalor.android.design.state.StateView
 *          ...
 *          app:primaryAction="Try again"/>
 * ```
 * and adding an action to it, programmatically:
 * ```
 * stateView.primaryActionView.setOnClickListener{}
 * ```
 *
 * Adding a secondary action view:
 * ```
 * <com.galdalor.android.design.state.StateView
 *          ...
 *          app:secondaryAction="Secondary action"/>
 * ```
 * and adding an action to it, programmatically:
 * ```
 * stateView.secondaryActionView.setOnClickListener{}
 * ```
 */
public sealed class Template {

    /**
     * Renders this Template on the given [StateView].
     * */
    internal fun renderOn(view: StateView) {
        // The Template class is sealed and render is internal, so only templates in this module
        // can render. Callers outside go through the StateView template property.
        render(view)
    }

    /**
     * Renders a Template on a [StateView].
     * */
    internal abstract fun render(view: StateView)
}
