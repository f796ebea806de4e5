/*
 * Turns a Material button into an in-place loading indicator. Setting loading stores the current
 * text and clickability and requests a layout. onLayout then calls refresh, which either replaces
 * the text with a spinning CircularProgressDrawable embedded as a one-character span, or puts the
 * saved text, clickability and sizes back. All saved values live in the props map under string
 * keys, including layout and measured sizes, so the button keeps its footprint while loading. The
 * loading flag and props are both written into saved instance state, so a recreated view returns
 * to the same mode.
 */
package com.galdalor.android.design.button

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.galdalor.android.design.R
import com.google.android.material.button.MaterialButton
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class BackbaseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.buttonStylePrimary,
) : MaterialButton(context, attrs, defStyle) {

    /**
     * Toggling this saves or restores text and clickability at once, but the drawable and size
     * changes wait for the layout pass that requestLayout triggers.
     */
    var loading = false
        set(value) {
            // Repeated assignments of the same value are ignored, so text and clickability are
            // captured only on the false-to-true transition.
            if (field == value) return
            field = value
            when {
                value -> {
                    props[CLICKABLE] = isClickable
                    props[TEXT] = text
                }
                value.not() -> {
                    // Restores only values that were saved; if props was cleared or never filled,
                    // text and clickability stay as they are.
                    getProp<CharSequence>(TEXT)?.let { text = it }
                    getProp<Boolean>(CLICKABLE)?.let { isClickable = it }
                }
            }
            requestLayout()
        }

    init {
        // Lets the framework call onSaveInstanceState for this view, so the loading mode can
        // survive recreation.
        isSaveEnabled = true
    }

    private var props = HashMap<String, Any?>()

    override fun onSaveInstanceState(): Parcelable {
        return State(super.onSaveInstanceState(), loading, props)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val serializable = state as? State
        if (serializable != null) {
            super.onRestoreInstanceState(serializable.parentState)
            // props is replaced before loading is set, so the setter and the next layout pass work
            // on the restored map; saveProps then finds WIDTH present and keeps the restored
            // sizes.
            props = serializable.props
            loading = serializable.loading
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout; entering the loading state saves sizes and builds the drawable
        // only once per loading period.
        refresh()
    }

    /**
     * Non-null only while a spinner is shown; it is the guard that makes enterLoadingState do its
     * work once per loading period.
     */
    private var loadingDrawable: Drawable? = null

    private fun refresh() {
        if (loading) {
            enterLoadingState()
        } else {
            exitLoadingState()
        }
    }

    private fun saveProps() {
        // Keeps sizes already stored, such as restored ones, instead of replacing them with
        // current values.
        if (props.containsKey(WIDTH)) return
        // Layout-param values may be WRAP_CONTENT or MATCH_PARENT constants, while the measured
        // values are pixel sizes.
        props[WIDTH] = layoutParams.width
        props[HEIGHT] = layoutParams.height
        props[MEASURED_WIDTH] = measuredWidth
        props[MEASURED_HEIGHT] = measuredHeight
    }

    private fun enterLoadingState() {
        if (loadingDrawable != null) return
        saveProps()
        isClickable = false
        val density = resources.displayMetrics.density
        // The large drawable is used when the line height is at least 28dp.
        val largeDrawable = lineHeight >= density * 28
        // For example, at density 2.0 a line height of 56px picks LARGE, and 55px picks DEFAULT.
        val drawable = LoadingDrawable(
            context,
            if (largeDrawable) CircularProgressDrawable.LARGE else CircularProgressDrawable.DEFAULT,
            currentTextColor,
        )
        loadingDrawable = drawable
        displayDrawableAsText(this, drawable)
        // A wrap_content side is pinned to its measured pixel size, so swapping the text for a
        // small spinner does not shrink the button; other values are reapplied as they were.
        setDimensions(
            if (layoutParams.width == WRAP_CONTENT) MEASURED_WIDTH else WIDTH,
            if (layoutParams.height == WRAP_CONTENT) MEASURED_HEIGHT else HEIGHT,
        )
    }

    private fun exitLoadingState() {
        // Puts the original layout-param values back, including WRAP_CONTENT; on later non-loading
        // layouts, props is empty, so nothing is reassigned.
        setDimensions(WIDTH, HEIGHT)
        props.clear()
        (loadingDrawable as? Animatable)?.stop()
        // Clearing the callback also ends the InvalidateCallback redraw loop, whose identity check
        // then fails.
        loadingDrawable?.callback = null
        loadingDrawable = null
    }

    private fun setDimensions(keyForWidth: String, keyForHeight: String) {
        // Applies only when both keys hold values; the guards elsewhere keep the layout pass
        // caused by this assignment from resetting them again.
        getProp<Int>(keyForWidth)?.let { width ->
            getProp<Int>(keyForHeight)?.let { height ->
                layoutParams = layoutParams.apply {
                    this.width = width
                    this.height = height
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> getProp(key: String): T? = props[key] as T?

    private fun LoadingDrawable(context: Context, size: Int, color: Int): CircularProgressDrawable {
        return CircularProgressDrawable(context).apply {
            setStyle(size)
            setColorSchemeColors(color)
            // The side is twice the rounded outer radius; for example, centerRadius 7.5 plus
            // strokeWidth 2.5 rounds to 10, and shifting left by one gives 20px.
            val width = (centerRadius + strokeWidth).roundToInt() shl 1
            setBounds(0, 0, width, width)
        }
    }

    private fun displayDrawableAsText(textView: TextView, drawable: Drawable) {
        // The single space is the placeholder character that the span draws as the drawable.
        val stringBuilder = SpannableString(" ")
        stringBuilder.setSpan(
            SimpleDynamicDrawableSpan(drawable), stringBuilder.length - 1, stringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if(drawable is Animatable) (drawable as Animatable).start()
        val drawableCallback = InvalidateCallback(textView)
        // Starts a self-rescheduling invalidate every DELAY_SCHEDULE_LOADING_RE_DRAW ms that keeps
        // going while the view is reachable and the drawable still uses this callback.
        drawableCallback.scheduleDrawable(drawable, Runnable {}, DELAY_SCHEDULE_LOADING_RE_DRAW)
        // The callback is set after scheduling, but the posted check runs only after the delay,
        // when this assignment has already happened.
        drawable.callback = drawableCallback
        textView.text = stringBuilder
    }

    private class SimpleDynamicDrawableSpan(private val drawable: Drawable) : DynamicDrawableSpan() {
        override fun getDrawable(): Drawable = drawable
    }

    private class InvalidateCallback(parent: View) : Drawable.Callback {
        /**
         * Holding the view weakly lets it be collected even while the drawable still references
         * this callback.
         */
        private val weakParent = WeakReference<View>(parent)
        override fun invalidateDrawable(who: Drawable) {
            weakParent.get()?.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, whenInMills: Long) {
            weakParent.get()?.postDelayed({
                // Stops the loop once the drawable has another callback or none.
                if (who.callback !== this) return@postDelayed
                invalidateDrawable(who)
                // Reposts itself after each run while this is still the drawable's callback.
                scheduleDrawable(who, what, whenInMills)
            }, whenInMills)
        }

        /**
         * Unscheduling does nothing; the loop ends only through the callback check or when the
         * view is gone.
         */
        override fun unscheduleDrawable(who: Drawable, what: Runnable) = Unit
    }

    private class State(val parentState: Parcelable?, val loading: Boolean, val props: HashMap<String, Any?>) :
        BaseSavedState(parentState), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the parent state, the loading flag, the entry count and then the key/value
            // pairs; createFromParcel must read them in the same order.
            parcel.writeParcelable(parentState, flags)
            parcel.writeInt(if(loading) 1 else 0)
            parcel.writeInt(props.size)
            for ((key, value) in props) {
                parcel.writeString(key)
                // Each value must be a type that writeValue supports, such as the Int, Boolean and
                // CharSequence values stored here.
                parcel.writeValue(value)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    val parentState = parcel.readParcelable<Parcelable>(State::class.java.classLoader)
                    val loading = parcel.readInt() != 0
                    val size = parcel.readInt()
                    val props = HashMap<String, Any?>(size)
                    for (i in 0 until size) {
                        // The count read earlier bounds the loop; keys were written from non-null
                        // map keys, which is why the !! is used.
                        props[parcel.readString()!!] = parcel.readValue(State::class.java.classLoader)
                    }
                    return State(parentState, loading, props)
                }

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }
    }

    private companion object Props {

        @Deprecated("")
        private const val WIDTH = "width"

        @Deprecated("")
        private const val HEIGHT = "height"

        @Deprecated("")
        private const val MEASURED_WIDTH = "measuredWidth"

        @Deprecated("")
        private const val MEASURED_HEIGHT = "measuredHeight"

        @Deprecated("")
        private const val CLICKABLE = "clickable"

        @Deprecated("")
        private const val TEXT = "text"

        /**
         * Interval in milliseconds between the forced redraws posted by InvalidateCallback.
         */
        @Deprecated("")
        private const val DELAY_SCHEDULE_LOADING_RE_DRAW = 10000L
    }
}
