package com.galdalor.android.design.amount.input.extensions

import com.galdalor.android.design.amount.input.render.InputAmountRender

/**
 * Matched against stack frame method names, so renaming the render function silently makes
 * hasRenderInStack return false.
 */
private const val RENDER_FUNCTION = "render"

/**
 * Used to verify if a render call of [T] is on the call stack.
 *
 * @return true if the `render` function of [T] is on the call stack.
 */
internal inline fun <reified T : InputAmountRender> Thread.hasRenderInStack(): Boolean = stackTrace.any { stackTrace ->
    stackTrace.className == T::class.qualifiedName && stackTrace.methodName == RENDER_FUNCTION
}
