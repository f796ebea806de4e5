package com.galdalor.android.retail.journey.systemui

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import com.galdalor.android.retail.journey.systemui.internal.findActivity
import com.galdalor.android.retail.journey.systemui.internal.isLight
import com.galdalor.deferredresources.DeferredBoolean
import com.galdalor.deferredresources.DeferredColor

/**
 * Tell the system to adjust the color of its status bar icons and indicators. You'll know if that's allowed when a
 * System UI overlay changes color according to this property. Has no effect below API 23.
 *
 * @see handleSystemStatusBar
 */
internal fun Activity.applySystemStatusBarMode(light: DeferredBoolean) {
    // The flag constants are inlined at compile time, and the version check below keeps them from
    // being applied on older platforms.
    @Suppress("InlinedApi")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The light status bar flag exists from API 23, which is why lower versions skip this call
        // entirely.
        applySystemBarMode(
            systemLightBarFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
            light = light,
        )
    }
}

/**
 * Tell the system to adjust the color of its navigation bar icons and indicators. You'll know if that's allowed when a
 * System UI overlay changes color according to this property. Has no effect below API 27.
 *
 * @see handleSystemNavigationBar
 */
internal fun Activity.applySystemNavigationBarMode(light: DeferredBoolean) {
    // The lint check is suppressed for the same reason as the status bar case, since the flag is
    // guarded by the version check.
    @Suppress("InlinedApi")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        // The light navigation bar flag exists from API 27, so it is only applied on O_MR1 and
        // later.
        applySystemBarMode(
            systemLightBarFlag = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
            light = light,
        )
    }
}

/**
 * The deferred boolean is resolved against this Activity, so resource-backed values follow its
 * configuration.
 */
private fun Activity.applySystemBarMode(systemLightBarFlag: Int, light: DeferredBoolean) =
    applySystemBarMode(
        window = window,
        systemLightBarFlag = systemLightBarFlag,
        light = light.resolve(this),
    )

private fun applySystemBarMode(
    window: Window,
    systemLightBarFlag: Int,
    light: Boolean,
) {
    val decorView = window.decorView
    // Only the given flag bit is set or cleared, and every other system UI visibility bit is kept
    // as it was.
    decorView.systemUiVisibility =
        if (light) {
            decorView.systemUiVisibility or systemLightBarFlag
        } else {
            decorView.systemUiVisibility and systemLightBarFlag.inv()
        }
}

/**
 * Sets the status bar icon mode to suit [backdropColor], if [insets] include a status bar inset and an [Activity]
 * hosts this [View].
 *
 * @see applySystemNavigationBarModeOnBackdrop
 */
fun View.applySystemStatusBarModeOnBackdrop(insets: WindowInsetsCompat, backdropColor: DeferredColor) {
    // If there is no status bar inset, the bar does not overlap this view, so its icon mode is
    // left unchanged.
    if (insets.hasStatusInset()) findActivity()?.applySystemStatusBarMode(backdropColor.isLight())
}

/**
 * Sets the navigation bar icon mode to suit [backdropColor], if [insets] include a navigation bar inset and an
 * [Activity] hosts this [View].
 *
 * @see applySystemStatusBarModeOnBackdrop
 */
fun View.applySystemNavigationBarModeOnBackdrop(insets: WindowInsetsCompat, backdropColor: DeferredColor) {
    // This also does nothing when there is no navigation bar inset or no hosting Activity can be
    // found.
    if (insets.hasNavigationInset()) findActivity()?.applySystemNavigationBarMode(backdropColor.isLight())
}
