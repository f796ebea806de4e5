package com.galdalor.android.design.amount.input.render

import com.galdalor.android.design.amount.input.InputAmountView
import java.io.Closeable
import java.util.LinkedList

/**
 *  A composition of [InputAmountRender]s units as single unit to take care of the whole UI rendering flow
 *
 * @param renders Define custom order of [InputAmountRender]s by passing a custom list
 */
internal class InputAmountRenderGroup(
    private val view: InputAmountView,
    @JvmField val renders: LinkedList<InputAmountRender> = LinkedList(
        listOf(
            PrefixSuffixRender(view),
            HintRender(view),
            KeyboardRender(view),
            TextRender(view),
            TextColorRender(view),
        )
    )
) : Closeable, Iterable<InputAmountRender> {

    override fun iterator(): Iterator<InputAmountRender> = renders.iterator()

    override fun close() {
        // Releases every render's view reference before the group is dropped from the holder.
        renders.forEach { it.close() }
        Holder.remove(view)
    }

    /** Get a [T] render from the group */
    inline fun <reified T : InputAmountRender> get(): T? {
        // Throws NoSuchElementException when the group holds no render of type T, despite the
        // nullable return type.
        return renders.filterIsInstance<T>().first()
    }

    /** In-memory holder for a [InputAmountView] or a set of them */
    object Holder {
        /**
         * Keyed by hash code, so two views with equal hash codes share one group.
         */
        private val viewGroups = mutableMapOf<Int, InputAmountRenderGroup>()

        /**
         * Creates and caches a group with the default renders on first request; later calls return
         * the cached one.
         */
        fun get(view: InputAmountView): InputAmountRenderGroup =
            viewGroups.getOrPut(view.hashCode()) {
                InputAmountRenderGroup(view)
            }

        fun remove(view: InputAmountView) = viewGroups.remove(view.hashCode())
    }
}
