/*
 * A themed text button that opens a Material date picker when clicked, then shows the confirmed
 * date as text and passes it to listeners. The constructor reads a date pattern from the locale,
 * lets styled attributes override it and the title, and installs the click handler. Each click
 * builds a new picker: first from the title, the last selection and the validator, then from the
 * optional interceptor. Confirming stores the UTC milliseconds, redraws the text and notifies
 * listeners. The hosting context must be a FragmentActivity, because showDatePicker casts it to
 * one to reach its fragment manager.
 */
package com.galdalor.android.design.calendar

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.galdalor.android.design.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A calendar button.
 */
class CalendarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.calendarButtonStyle,
) : MaterialTextView(context, attrs, defStyleAttr) {

    /**
     * Listeners are called in the order they were added, and duplicates are kept. A lambda added
     * twice runs twice, and `-=` removes only one occurrence.
     */
    private val listeners = mutableListOf<(date: LocalDate) -> Unit>()

    /**
     * UTC epoch milliseconds of the last confirmed pick. It stays null until then and is fed back
     * into the picker so it reopens on that day.
     */
    private var selectedDate: Long? = null
    var calendarTitle: String? = ""
    /**
     * If this is set to null, later picks set the text to null instead of formatting the date.
     */
    var dateFormat: String? = ""

    /**
     * Runs after the defaults are applied to the builder, so any title, selection or constraints
     * it sets replace them.
     */
    private var calendarBuilderInterceptor: ((builder: MaterialDatePicker.Builder<Long>) -> Unit)? = null

    @Suppress("DEPRECATION")
    private var validator: CalendarConstraints.DateValidator? = null

    init {
        // The locale format is used as a SimpleDateFormat pattern, so take its pattern when available
        val localeDateFormat = DateFormat.getDateFormat(context)
        // A pattern such as "M/d/yy" taken from a SimpleDateFormat can be passed straight to
        // dateToString. Otherwise toString() is used as the pattern.
        dateFormat = (localeDateFormat as? SimpleDateFormat)?.toPattern() ?: localeDateFormat.toString()

        // Passing defStyleAttr lets the theme's calendarButtonStyle supply values that the XML
        // omits.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CalendarButton, defStyleAttr, 0)

        typedArray.apply {
            // getString returns null when the attribute is absent, so the empty-string default of
            // the title becomes null.
            calendarTitle = getString(R.styleable.CalendarButton_calendarTitle)
            // The locale pattern is kept unless the layout or style gives one.
            getString(R.styleable.CalendarButton_calendarDateFormat)?.let { dateFormat = it }
            // Recycling must come after the last read from the array.
            recycle()
        }

        // Any click listener set later on this view replaces this one and stops the picker from
        // opening.
        setOnClickListener {
            showDatePicker()
        }
    }

    /**
     *  Sets a date validator, this is same as setting calendar constraints
     *  @param validator Validator to set.
     */
    @Suppress("DEPRECATION")
    @Deprecated(
        "Setting calendar constraints through setCalendarBuilderInterceptor overrides the validator set through this function. " +
                "Use setCalendarBuilderInterceptor directly instead",
        replaceWith = ReplaceWith(
            expression = """setCalendarBuilderInterceptor { builder ->
             builder.setCalendarConstraints(CalendarConstraints
            .Builder()
            .setValidator(validator)
            .build())}""",
        )
    )
    fun setValidator(validator: CalendarConstraints.DateValidator): CalendarButton {
        this.validator = validator
        return this
    }

    /**
     *  Sets the calendar builder interceptor.
     *  @param calendarBuilderInterceptor Material date picker builder used to create the calendar.
     */
    fun setCalendarBuilderInterceptor(calendarBuilderInterceptor: ((builder: MaterialDatePicker.Builder<Long>) -> Unit)?): CalendarButton {
        this.calendarBuilderInterceptor = calendarBuilderInterceptor
        return this
    }

    /**
     *  Adds a listener that is called when the date changes.
     *  The listener will be called with the new date.
     *  @param listener The listener to add.
     */
    fun addOnDateChangeListener(listener: (date: LocalDate) -> Unit): CalendarButton {
        listeners += listener
        return this
    }

    /**
     *  Removes all date change listeners.
     */
    fun removeAllOnDateChangeListener(): CalendarButton {
        listeners.clear()
        return this
    }

    /**
     *  Removes a listener from the date changes.
     */
    fun removeOnDateChangeListener(listener: (date: LocalDate) -> Unit): CalendarButton {
        listeners -= listener
        return this
    }

    private fun showDatePicker() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val constraintsBuilder = CalendarConstraints.Builder()

        // Only the deprecated validator feeds the constraints, and an interceptor that sets its
        // own constraints drops it.
        if (validator != null) {
            constraintsBuilder.setValidator(validator!!)
        }

        val constraints = constraintsBuilder.build()

        // A null selection opens the picker with no day preselected.
        builder.setTitleText(calendarTitle)
            .setSelection(selectedDate)
            .setCalendarConstraints(constraints)

        calendarBuilderInterceptor?.invoke(builder)

        val picker = builder.build()
        // The picker's toString() serves as the fragment tag.
        picker.show((context as FragmentActivity).supportFragmentManager, picker.toString())

        // The picker's selection is in UTC milliseconds, so the text and the LocalDate both use
        // UTC. For example, 0 gives 1970-01-01 in any device zone.
        picker.addOnPositiveButtonClickListener {
            selectedDate = it
            val date = it.let { Date(it) }
            drawDate(date)
            listeners.forEach {
                it(millisecondsToLocalDate(selectedDate!!))
            }
        }
    }

    private fun millisecondsToLocalDate(milliseconds: Long): LocalDate {
        return Instant.ofEpochMilli(milliseconds)
            .atZone(ZoneId.of("UTC"))
            .toLocalDate()
    }

    private fun drawDate(date: Date) {
        text = dateFormat?.let { dateToString(date, it) }

    }

    private fun dateToString(date: Date, format: String): String? {
        // An invalid pattern in dateFormat makes this constructor throw IllegalArgumentException
        // while the picker result is handled.
        val df: java.text.DateFormat = SimpleDateFormat(format, Locale.getDefault())
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.format(date)
    }
}
