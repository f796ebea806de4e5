/*
 * Robolectric tests that build a themed AppCompatActivity, attach design widgets to a FrameLayout
 * root, set their properties and assert on what each widget shows or stores. setUp runs before
 * every test, so each test gets a fresh activity and root. add attaches a view and hands it back
 * for chaining with apply. The tree walkers all and allTexts flatten a view hierarchy, so checks
 * can find child widgets or text without knowing a widget's internal layout. Some tests also
 * advance the main looper, force measure passes, round-trip saved state through a Parcel, or look
 * up layout ids by reflection.
 */
package com.galdalor.android.design

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chaos.view.PinView
import com.dalbenia.component.channelSelection.MCBChannelSelection
import com.dalbenia.component.pinview.MCBPinView
import com.galdalor.android.design.amount.AmountTextView
import com.galdalor.android.design.amount.input.InputAmountView
import com.galdalor.android.design.badge.Badge
import com.galdalor.android.design.button.BackbaseButton
import com.galdalor.android.design.card.PaymentCardView
import com.galdalor.android.design.card.PaymentCardView.PaymentCardSide
import com.galdalor.android.design.icon.IconButtonLayout
import com.galdalor.android.design.icon.IconView
import com.galdalor.android.design.inlinealert.InlineAlert
import com.galdalor.android.design.input.TextInputView
import com.galdalor.android.design.phone.PhoneInputView
import com.galdalor.deferredresources.DeferredColor
import com.galdalor.deferredresources.DeferredDimension
import com.galdalor.deferredresources.DeferredText
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.Duration
import java.util.Currency
import java.util.Locale

/**
 * The plain Application class is used for the test process instead of whatever application class
 * the manifest declares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignWidgetsTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var root: FrameLayout

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs the lifecycle, so it is already in place when views
        // are created and read their theme attributes.
        controller.get().setTheme(com.dalbenia.smartapprove.R.style.AppTheme)
        activity = controller.setup().get()
        // The root becomes the content view, so every widget passed to add is attached to the
        // activity's window.
        root = FrameLayout(activity)
        activity.setContentView(root)
    }

    /**
     * Returns the same view it attached, so a test can write add(X(activity)).apply { ... } and
     * keep the reference.
     */
    private fun <V : android.view.View> add(view: V): V = view.also { root.addView(it) }

    private fun TextView.shown() = text.toString()

    @Test
    fun badgeAndInlineAlertShowTheirText() {
        val badge = add(Badge(activity)).apply {
            text = "Pending"
            badgeType = Badge.Type.WARNING
        }
        assertEquals("Pending", badge.shown())

        val alert = add(InlineAlert(activity)).apply {
            title = "Payment approved"
            subtitle = "The beneficiary will receive it today"
            alertType = InlineAlert.Type.SUCCESS
        }
        // The texts are gathered from every TextView in the alert, so the checks hold whichever
        // child shows the title or subtitle.
        val texts = alert.allTexts()
        assertTrue(texts.toString(), "Payment approved" in texts)
        assertTrue(texts.toString(), "The beneficiary will receive it today" in texts)

        // A danger alert has an icon of its own, not the info one.
        fun InlineAlert.icon() = all().filterIsInstance<IconView>().first().icon!!.constantState
        // ConstantState is compared because each view holds its own Drawable instance, while
        // drawables loaded from the same resource share a ConstantState; the !! throws if the
        // first IconView has no icon.
        val info = add(InlineAlert(activity)).apply { alertType = InlineAlert.Type.INFO }
        val danger = add(InlineAlert(activity)).apply { alertType = InlineAlert.Type.DANGER }
        assertNotEquals(info.icon(), danger.icon())
    }

    @Test
    fun amountInputFormatsAndParsesAnAmount() {
        val input = add(InputAmountView(activity)).apply {
            locale = Locale.US
            currency = Currency.getInstance("USD")
        }
        // The value keeps the single fraction digit it was given and gains US grouping: 1234567.5
        // becomes "1,234,567.5".
        input.amount = BigDecimal("1234567.5")
        assertEquals("1,234,567.5", input.editText!!.text.toString())
        assertEquals("$", input.prefixText.toString())

        // Typed text is parsed and rewritten to at most the currency's two fraction digits, so
        // 9876.543 reads back as 9876.54 and the field shows "9,876.54".
        input.editText!!.setText("9876.543")
        assertEquals(BigDecimal("9876.54"), input.amount)
        assertEquals("9,876.54", input.editText!!.text.toString())

        // An empty field gives a null amount rather than zero.
        input.editText!!.setText("")
        assertEquals(null, input.amount)

        val euros = add(InputAmountView(activity)).apply {
            locale = Locale.GERMANY
            currency = Currency.getInstance("EUR")
        }
        // With a German locale the comma is the decimal separator and the dot groups thousands,
        // and the euro sign is shown as a suffix instead of a prefix.
        euros.editText!!.setText("1234,5")
        assertEquals(BigDecimal("1234.5"), euros.amount)
        assertEquals("1.234,5", euros.editText!!.text.toString())
        assertEquals("€", euros.suffixText.toString())
    }

    @Test
    fun phoneInputFormatsANumberForACountry() {
        val phone = add(PhoneInputView(activity))
        // The stub formatter splits a 10-digit GB number into 4 + 6 digits and returns every other
        // input unchanged.
        phone.subscriberNumberFormatter = com.galdalor.android.design.country.formatter.PhoneFormatter { country, digits ->
            if (country == "GB" && digits.length == 10) "${digits.take(4)} ${digits.drop(4)}" else digits
        }
        // A lowercase region is stored upper-cased and mapped to its dialling prefix.
        phone.countryCode = "gb"
        assertEquals("GB", phone.countryCode)
        assertEquals("+44", phone.countryCodeNumber)

        // The brackets, space and dash are dropped, leaving the 10 digits 7700900123, which the GB
        // rule shows as "7700 900123".
        phone.subscriberNumber = "(7700) 900-123"
        assertEquals("7700 900123", phone.subscriberNumber)
        assertTrue("+44" in phone.allTexts())

        // Changing country runs the formatter again; for US it returns the bare digits.
        phone.countryCode = "US"
        assertEquals("+1", phone.countryCodeNumber)
        assertEquals("7700900123", phone.subscriberNumber)
    }

    @Test
    fun textWidgetsShowTheirValues() {
        assertEquals("Approve", add(BackbaseButton(activity)).apply { text = "Approve" }.shown())

        val amount = add(AmountTextView(activity)).apply {
            // EUR with a US locale puts the minus sign before the euro symbol and pads to two
            // decimals, so -42.5 is shown as "-€42.50".
            setCurrencyCode("EUR")
            amountFormat.locale = Locale.US
            setAmount(BigDecimal("-42.5"))
        }
        assertEquals("-€42.50", amount.shown())

        // Surrounding spaces are trimmed from the label, both in the property and in the shown
        // text.
        val input = add(TextInputView(activity)).apply { labelText = " Company name " }
        assertEquals("Company name", input.labelText)
        assertTrue("Company name" in input.allTexts())
    }

    @Test
    fun paymentCardFlipsOnceForATapDuringTheFlipAndFollowsItsWidth() {
        val card = add(PaymentCardView(activity))
        // The second tap comes while the first flip is still animating and is ignored, so the card
        // ends on BACK instead of flipping back to the front.
        card.performClick()
        card.performClick()
        // Advancing the main looper by two seconds lets the flip animation finish before the side
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(PaymentCardSide.BACK, card.paymentCardSide)

        val cardRoot = card.findViewById<android.view.View>(com.dalbenia.smartapprove.R.id.payment_card_root)
        val unspecified = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
        card.measure(android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY), unspecified)
        // After a 300 px pass and then a 200 px pass, the inner root's width must follow the
        // latest exact width.
        card.measure(android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.EXACTLY), unspecified)
        assertEquals(200, cardRoot.layoutParams.width)
    }

    @Test
    fun paymentCardReportsClicksAfterAReattachAndComesBackFromAParcel() {
        var clicks = 0
        // With flipping turned off, a tap only reaches the listener; the detach and reattach check
        // that the listener still fires afterwards.
        val card = add(PaymentCardView(activity)).apply { isFlippable = false; clickListener = { clicks++ } }
        root.removeView(card)
        root.addView(card)
        card.performClick()
        assertEquals(1, clicks)

        // An id is needed because saveHierarchyState stores each view's state under its id, here
        // 7.
        card.apply { id = 7; isLocked = true; cardPanTextView.text = "**** 1234" }
        val saved = SparseArray<Parcelable>().also(card::saveHierarchyState)
        // Writing the state to a Parcel and rewinding with setDataPosition(0) tests real
        // serialization, not just the in-memory object.
        val parcel = Parcel.obtain().apply { writeParcelable(saved[7], 0); setDataPosition(0) }
        val restored = PaymentCardView(activity).apply { id = 7 }
        // The new view has the same id, so restoreHierarchyState finds its entry at key 7.
        restored.restoreHierarchyState(SparseArray<Parcelable>().apply { put(7, parcel.readParcelable(javaClass.classLoader)) })
        assertTrue(restored.isLocked)
        assertEquals("**** 1234", restored.cardPanTextView.text.toString())
    }

    @Test
    fun iconButtonLayoutMadeInCodeStylesItsButtonWhileLoading() {
        val grey = ColorStateList.valueOf(Color.GRAY)
        val layout = add(IconButtonLayout(activity)).apply { loadingColor = grey; loading = true }
        // While loading, the layout's single FloatingActionButton is tinted with loadingColor.
        assertEquals(grey, layout.all().filterIsInstance<FloatingActionButton>().single().backgroundTintList)
    }

    @Test
    fun appLayoutsInflateTheirWidgets() {
        // The generated R.layout class is read by reflection, so each layout id is found from its
        // name; getInt(null) reads the static field.
        val app = com.dalbenia.smartapprove.R.layout::class.java
        val layouts = mapOf(
            "fragment_login" to MCBPinView::class.java,
            "fragment_registration_otp_enter" to MCBPinView::class.java,
            "fragment_registration_create_confirm_m_pin" to MCBPinView::class.java,
            "fragment_registration_otp_channel_selection" to MCBChannelSelection::class.java,
            "authentication_passcode_enroll_screen" to PinView::class.java,
            "fragment_on_boarding" to BackbaseButton::class.java,
            "fragment_register_login" to BackbaseButton::class.java,
            "fragment_component_result" to BackbaseButton::class.java,
        )
        layouts.forEach { (name, widget) ->
            val view = LayoutInflater.from(activity).inflate(app.getField(name).getInt(null), root, false)
            assertTrue("$name has no ${widget.simpleName}", view.all().any { widget.isInstance(it) })
        }
    }

    @Test
    fun deferredResourcesResolveAgainstTheTheme() {
        // "#333333" has no alpha part and resolves to the opaque 0xFF333333.
        assertEquals(0xFF333333.toInt(), DeferredColor.Constant("#333333").resolve(activity))
        // The dimension 2.6f resolves to a whole pixel size of 3.
        assertEquals(3, DeferredDimension.Constant(2.6f).resolveAsSize(activity))
        assertEquals("Cancel", DeferredText.Resource(android.R.string.cancel).resolve(activity).toString())
    }

    /**
     * Depth-first: each view comes before its descendants, and the list includes the starting
     * view.
     */
    private fun android.view.View.all(): List<android.view.View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } }
            ?: emptyList())

    /**
     * EditText is a TextView, so input fields add their current text; other non-group views add
     * nothing.
     */
    private fun android.view.View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }
}
