/*
 * A layout that holds a recycler list of radio rows, filled from the channelContent and
 * channelContentPosition styled attributes or later through setChannels. It acts as the adapter's
 * listener: each pick stores the position and forwards the text and position to two optional
 * lambdas. Every time content is set, a new adapter is built from the current array and position.
 */
package com.dalbenia.component.channelSelection

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galdalor.designsystem.util.getStyleableAttributeArray
import com.galdalor.designsystem.util.getStyleableAttributeInt
import com.dalbenia.component.R
import com.dalbenia.component.databinding.McbChannelSelectionBinding

class MCBChannelSelection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ListenerMCBChannelSelection {
    private lateinit var channelContent: Array<CharSequence>
    var listenerOnChannelSelected: ((String) -> Unit)? = null
    var listenerOnChannelPositionSelected: ((Int) -> Unit)? = null
    private val binding: McbChannelSelectionBinding =
        McbChannelSelectionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Declared before the init block, so this -1 is assigned first and the attribute value then
     * overwrites it, not the reverse.
     */
    var selectedChannelPosition: Int = -1

    override fun onChannelSelected(position: Int, content: String) {
        listenerOnChannelSelected?.invoke(content)
        listenerOnChannelPositionSelected?.invoke(position)
        this.selectedChannelPosition = position
    }

    init {
        // Must run before the adapter is built, because channelContent is lateinit and is only set
        // here.
        setAttributes(context, attrs)
        binding.recyclerChannelSelection.adapter =
            AdapterMCBChannelSelection(channelContent, this, selectedChannelPosition)
    }

    private fun setAttributes(context: Context, attrs: AttributeSet? = null) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MCBChannelSelection, 0, 0
        )

        // With no array attribute, this falls back to a single empty entry, so the list shows one
        // blank row.
        channelContent =
            typedArray.getStyleableAttributeArray(R.styleable.MCBChannelSelection_channelContent)
                ?: arrayOf("")
        selectedChannelPosition =
            typedArray.getStyleableAttributeInt(
                R.styleable.MCBChannelSelection_channelContentPosition,
                -1
            )
    }

    /**
     * Returns an empty string when nothing is selected.
     */
    fun getSelectedChannel(): String {
        return if (selectedChannelPosition >= 0) {
            channelContent[selectedChannelPosition].toString()
        } else {
            ""
        }
    }

    fun setChannels(channels: List<String>, channelPosition: Int = -1) {
        channelContent = channels.toTypedArray()
        selectedChannelPosition = channelPosition
        binding.recyclerChannelSelection.adapter =
            AdapterMCBChannelSelection(channelContent, this, selectedChannelPosition)
    }
}
