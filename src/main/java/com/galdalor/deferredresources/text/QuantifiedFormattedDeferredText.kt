package com.galdalor.deferredresources.text

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galdalor.deferredresources.DeferredFormattedPlurals

/**
 * A quantified [DeferredText] resource intended to be formatted with provided [formatArgs].
 * The resolved string is obtained from [wrapped] resource.
 *
 * @constructor Create an instance to be formatted with the given [quantity] (also used as a default formatting arg),
 * and optionally with the additional [formatArgs].
 */
data class QuantifiedFormattedDeferredText(
    private val wrapped: DeferredFormattedPlurals,
    private val quantity: Int,
    private val formatArgs: List<Any>
) : ParcelableDeferredText {

    /**
     * @param wrapped The [DeferredFormattedPlurals] to be quantified and formatted.
     * @param quantity The quantity used to select the plural form.
     */
    constructor(
        wrapped: DeferredFormattedPlurals,
        quantity: Int,
        vararg formatArgs: Any = arrayOf(quantity)
    ) : this(wrapped, quantity, formatArgs.toList())

    override fun resolve(context: Context): CharSequence {
        // The list is spread back into varargs in order, so the plural's format placeholders see
        // the same positions the caller passed.
        return wrapped.resolve(context, quantity, *formatArgs.toTypedArray())
    }

    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel: wrapped, quantity, argument
     * count, then each argument.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(wrapped)
        dest.writeInt(quantity)
        dest.writeInt(formatArgs.size)
        formatArgs.forEach {
            // Each argument must be a type Parcel.writeValue supports, otherwise writing throws.
            dest.writeValue(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuantifiedFormattedDeferredText> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): QuantifiedFormattedDeferredText {
            val wrapped = parcel.readValue(
                QuantifiedFormattedDeferredText::class.java.classLoader
            ) as DeferredFormattedPlurals
            val quantity = parcel.readInt()
            // The count comes before the values. A count of zero gives an empty list, so nothing
            // is passed for formatting.
            val formatArgs = (0 until parcel.readInt())
                .map {
                    parcel.readValue(QuantifiedFormattedDeferredText::class.java.classLoader)
                }
            // Unchecked cast: element types are not verified here.
            return QuantifiedFormattedDeferredText(wrapped, quantity, formatArgs as List<Any>)
        }

        override fun newArray(size: Int): Array<QuantifiedFormattedDeferredText?> {
            return arrayOfNulls(size)
        }
    }
}
