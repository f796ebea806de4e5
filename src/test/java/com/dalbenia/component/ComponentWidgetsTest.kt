/*
 * Robolectric tests for four custom widgets. Each widget is added to a FrameLayout that is the
 * content view of an AppCompatActivity built fresh for every test. Callbacks write into local
 * variables so that the assertions can read what the widgets reported.
 */
package com.dalbenia.component

import android.app.Application
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.component.channelSelection.MCBChannelSelection
import com.dalbenia.component.extensions.showKeyboard
import com.dalbenia.component.input.amount.AmountEditText
import com.dalbenia.component.pinview.MCBPinView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentWidgetsTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var root: FrameLayout

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() runs its lifecycle, so every view
        // created later resolves attributes against the app theme.
        controller.get().setTheme(com.dalbenia.smartapprove.R.style.AppTheme)
        activity = controller.setup().get()
        root = FrameLayout(activity)
        activity.setContentView(root)
    }

    @Test
    fun pinViewTakesAPinOfItsLength() {
        // The pin length reaches the view through an attribute set, as inflation from XML would
        // pass it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.pinLength, "4").build()
        val pinView = MCBPinView(activity, attrs).also { root.addView(it) }
        var filled = false
        var lastPin = ""
        pinView.listenerAllDigitsFilled = { filled = it }
        pinView.listenerPinValue = { lastPin = it }

        // Five digits do not match the length of four, so nothing is filled and getPin stays
        // empty.
        pinView.autoFillPin("12345")
        assertEquals("", pinView.getPin())

        // Exactly four digits fill every slot, which fires both the value listener and the
        // all-filled listener with true.
        pinView.autoFillPin("2580")
        assertEquals("2580", pinView.getPin())
        assertEquals("2580", lastPin)
        assertTrue(filled)

        pinView.clearPin()
        assertEquals("", pinView.getPin())
        // Clearing reports not-filled to the same listener.
        assertFalse(filled)
    }

    @Test
    fun amountFieldKeepsALoneSeparatorAndGivesAPlainAmount() {
        val field = AmountEditText(activity, null).also { root.addView(it) }
        field.setParameter(0, 9)
        field.setText(".")
        // Calling the focus listener directly with false simulates the field losing focus; the
        // lone separator must survive whatever the blur handling does to the text.
        field.onFocusChange(field, false)
        assertEquals(".", field.text.toString())

        field.setText("12345678.5")
        // getAmount returns the typed text unchanged for this input, with no grouping added.
        assertEquals("12345678.5", field.getAmount())
    }

    @Test
    fun showKeyboardFocusesADisabledField() {
        // Another field takes focus first, so the later assertion shows that showKeyboard moved
        // the focus.
        EditText(activity).also { root.addView(it) }.requestFocus()
        val field = EditText(activity).also { root.addView(it) }
        field.isEnabled = false
        // showKeyboard re-enables the disabled field as well as focusing it.
        field.showKeyboard()
        assertTrue(field.isEnabled)
        assertTrue(field.isFocused)
    }

    @Test
    fun channelSelectionShowsAndReportsTheChosenChannel() {
        val selection = MCBChannelSelection(activity).also { root.addView(it) }
        selection.setChannels(listOf("SMS", "Email"))
        // Before any choice, the selected channel is the empty string.
        assertEquals("", selection.getSelectedChannel())
        val recycler = selection.findViewById<RecyclerView>(R.id.recyclerChannelSelection)
        // Measuring and laying out gives the list a size before its adapter is checked for one row
        // per channel.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 1000)
        assertEquals(2, recycler.adapter!!.itemCount)

        var chosen = -1
        selection.listenerOnChannelPositionSelected = { chosen = it }
        // onChannelSelected is called directly with a position and its label; the listener
        // receives the position and getSelectedChannel returns the label.
        selection.onChannelSelected(1, "Email")
        assertEquals(1, chosen)
        assertEquals("Email", selection.getSelectedChannel())
    }
}
