/*
 * Callback a channel-selection adapter invokes with a picked row's position and text.
 */
package com.dalbenia.component.channelSelection

interface ListenerMCBChannelSelection {
    fun onChannelSelected(position: Int, content: String)
}
