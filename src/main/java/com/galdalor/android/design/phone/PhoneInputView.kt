package com.galdalor.android.design.phone

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.IntRange
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galdalor.android.design.R
import com.galdalor.android.design.common.WHITE_SPACE
import com.galdalor.android.design.amount.input.extensions.hideKeyboard
import com.galdalor.android.design.common.setText
import com.galdalor.android.design.country.formatter.PhoneFormatter
import com.galdalor.android.design.country.grouping.worldCountries
import com.galdalor.android.design.country.provider.CountryFlagProvider
import com.galdalor.android.design.country.provider.CountryNameProvider
import com.galdalor.android.design.country.provider.CountryPhoneCodeProvider
import com.galdalor.android.design.phone.countries.CountriesScreen
import com.galdalor.deferredresources.DeferredColor
import com.galdalor.deferredresources.DeferredDrawable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * Phone input view component
 *
 */
public class PhoneInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = R.attr.phoneInputViewStyle,
) : ConstraintLayout(context, attrs, defStyle) {

    private val availableCountries = Locale.getISOCountries().toList()

    public var countries: HashSet<String> = worldCountries
        set(value) {
            // Codes are upper-cased and codes not in Locale.getISOCountries() are dropped. The
            // current countryCode is always added back, so the selected country stays in the set.
            field = value.mapNotNull { standardizedCountryCode(it) }
                .toHashSet()
                .let { if (it.contains(countryCode)) it else (it + countryCode).toHashSet() }
        }

    /**
     * Provides the flag drawable shown for the selected country. By default no flag is shown.
     *
     */
    public var countryFlagProvider: CountryFlagProvider = object : CountryFlagProvider() {
        override fun valueOf(countryCode: String): DeferredDrawable.Constant = DeferredDrawable.Constant(null)
    }
        set(value) {
            field = value
            updateSelectedCountry()
        }

    internal var countryNameProvider: CountryNameProvider = CountryNameProvider()

    internal var countryPhoneCodeProvider: CountryPhoneCodeProvider = CountryPhoneCodeProvider()

    public val countryCodeNumber: String?
        get() = countryPhoneCodeProvider.get(countryCode)

    /**
     * Selected country as an ISO country code. Setting a code that is not in [countries] adds it to them.
     *
     */
    public var countryCode: String = countries.find { it == "US" } ?: countries.first()
        set(value) {
            // Throws IllegalArgumentException for any code that is not an ISO country code, after
            // upper-casing.
            field = standardizedCountryCode(value)
                ?: throw IllegalArgumentException("Invalid selected country: $value.")

            // Keeps the rule that the selected code is always in countries; the countries setter
            // itself also re-adds countryCode.
            if (!countries.contains(field)) {
                countries = (countries + countryCode).toHashSet()
            }

            // The number is reformatted because a formatter is called with the country code and
            // may format differently.
            updateSelectedCountry()
            updateSubscriberNumber()
        }

    /**
     * Sets a custom [Drawable] to replace the default drop down icon
     *
     */
    public var dropDownIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.backbase_ic_arrow_drop_down)
        set(value) {
            field = value
            countryDropDownIcon.setImageDrawable(value)
        }

    /**
     * Country dialog title
     *
     */
    public var countriesScreenTitle: String = context.getString(R.string.bds_phone_input_field_select_your_country)

    /**
     * Country dialog header text for listing component of the selected country
     *
     */
    public var countriesScreenSelectedCountryHeader: String =
        context.getString(R.string.bds_phone_input_field_selected_country)

    /**
     * Country dialog header text for listing components of all countries
     *
     */
    public var countriesScreenAllCountriesHeader: String =
        context.getString(R.string.bds_phone_input_field_all_countries)

    /**
     * Title to be used when a country searching has no results
     *
     */
    public var countryNoFoundedTitle: String = context.getString(R.string.bds_no_results_found_title)

    /**
     * Text to be used when a country searching has no results
     *
     */
    public var countryNoFoundedMessage: String = context.getString(R.string.bds_no_results_found_message)

    /**
     * Sets a formatter to apply to the subscriber number
     * @see [PhoneFormatter]
     */
    public var subscriberNumberFormatter: PhoneFormatter? = null
        set(value) {
            field = value
            updateSubscriberNumber()
        }

    /**
     * Set maximum length of subscriber number characters.
     * Setting this value to a smaller number will not affect the previous set value by calling the function [setText]
     *
     */
    @IntRange(from = 0)
    public var subscriberNumberMaxDigits: Int =
        resources.getInteger(R.integer.phone_input_field_subscriber_number_max_length)
        set(value) {
            // Replaces all filters with a plain length limit; the next text change sets the
            // filters again based on the digit count.
            field = value
            subscriberNumberView.filters = arrayOf(InputFilter.LengthFilter(field))
        }

    private val countryCodeInput: TextInputLayout
    private val countryCodeTextInput: TextInputEditText
    private val countryFlagView: ImageView
    private val countryNameView: TextView
    private val subscriberNumberLayoutView: TextInputLayout
    private val subscriberNumberView: TextInputEditText
    private val countryDropDownIcon: ImageView
    private var subscriberNumberTextWatcher: TextWatcher? = null

    /**
     * Get the error text of the field. Set to null, blank character sequence "" or empty string to hide the message
     * and to return to normal state
     *
     */
    public var error: String? = null
        set(value) {
            field = value
            // Null, empty and whitespace-only messages all hide the error.
            val hideError = value.isNullOrBlank()
            setErrorEnabled(hideError.not())
            // While an error shows, the country field gets a single space as its error, so both
            // fields show the error state but the message appears only under the number.
            countryCodeInput.error = if (hideError) field else String.WHITE_SPACE
            subscriberNumberLayoutView.error = field
        }

    public var subscriberNumber: String
        get() = subscriberNumberView.text.toString()

        @JvmName(name = "setSubscriberNumber")
        set(value) {
            // The length filter is set from the incoming value first, so a value longer than
            // subscriberNumberMaxDigits is not cut short by an older filter.
            filterSubscriberNumberLength(value)
            updateSubscriberNumber(value)
        }

    /**
     * Views must be bound before the styled attributes are read, because several property setters
     * used there update those views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.phone_input_view, this, true)
        countryCodeInput = findViewById(R.id.country_code_input)
        countryCodeTextInput = findViewById(R.id.country_code_input_text)
        countryFlagView = findViewById(R.id.country_flag)
        countryNameView = findViewById(R.id.country_name)
        subscriberNumberLayoutView = findViewById(R.id.subscriber_number_layout)
        subscriberNumberView = findViewById(R.id.subscriber_number)
        countryDropDownIcon = findViewById(R.id.dropdown_menu)
        initializeWithViewAttrs(context, attrs, defStyle)

        // Disable error message state
        setErrorEnabled(false)

        // Disable keyboard popup
        disableKeyboardOnCountryInput()

        // Filter and format the subscriber number when text changes
        observeSubscriberNumberInputChanges()

        // OnCLick for country code input
        setCountryCodeClickListener()

        // Update Selected country
        updateSelectedCountry()

        // Prevent focus on start
        countryCodeTextInput.clearFocus()
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        countryCodeInput.isEnabled = enabled
        subscriberNumberLayoutView.isEnabled = enabled

        // Disable background color
        countryCodeInput.boxBackgroundColor = when {
            // Enabled uses the theme input background; disabled uses the disabled surface colour.
            enabled -> DeferredColor.Attribute(R.attr.colorInputBackground)
            else -> DeferredColor.Resource(R.color.bds_surfaceDisabled)
        }.resolve(context)
    }

    private fun initializeWithViewAttrs(context: Context, attrs: AttributeSet?, defStyle: Int): TypedArray {
        return context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PhoneInputView,
            defStyle,
            0
        ).apply {

            // Custom Flag provider
            getString(R.styleable.PhoneInputView_countriesFlagProvider)?.let {
                // A class name that cannot be loaded, built or cast is ignored and the default
                // provider stays.
                kotlin.runCatching {
                    // A Kotlin object is used as it is; any other class needs a public no-arg
                    // constructor.
                    Class.forName(it).kotlin.let { kClass -> kClass.objectInstance ?: kClass.java.newInstance() }
                        as? CountryFlagProvider
                }
                    .getOrNull()
                    ?.run {
                        setContext(context)
                        countryFlagProvider = this
                    }
            }

            // Custom Number format
            getString(R.styleable.PhoneInputView_phoneFormatter)?.let {
                // Unlike the flag provider, a class that fails to load here is not caught and
                // throws during inflation; a class that is not a PhoneFormatter sets the formatter
                // to null.
                subscriberNumberFormatter =
                    Class.forName(it).kotlin.let { kClass -> kClass.objectInstance ?: kClass.java.newInstance() }
                        as? PhoneFormatter
            }

            // Custom Drop Down Icon
            dropDownIcon = try {
                getDrawable(R.styleable.PhoneInputView_countrySelectedDropDownIcon)
            } catch (e: Resources.NotFoundException) {
                AppCompatResources.getDrawable(
                    context,
                    getResourceId(R.styleable.PhoneInputView_countrySelectedDropDownIcon, 0)
                )
            }

            getString(R.styleable.PhoneInputView_countriesScreenTitle)?.run { countriesScreenTitle = this }
            getString(R.styleable.PhoneInputView_countriesScreenSelectedCountryHeader)?.run {
                countriesScreenSelectedCountryHeader = this
            }

            getString(R.styleable.PhoneInputView_countriesScreenAllCountriesHeader)?.run {
                countriesScreenAllCountriesHeader = this
            }

            getString(R.styleable.PhoneInputView_countryNoFoundedMessage)?.run { countryNoFoundedMessage = this }
            getString(R.styleable.PhoneInputView_countryNoFoundedTitle)?.run { countryNoFoundedTitle = this }

            // countrySelected is applied before countries. The countries setter then re-adds this
            // code, so a selected code missing from the list is never dropped.
            getString(R.styleable.PhoneInputView_countrySelected)?.run { countryCode = this }

            // Get list of countries to use
            getTextArray(R.styleable.PhoneInputView_countries)?.toList()
                ?.map { it.toString() }
                ?.toHashSet()
                ?.let { countries = it }

            // Falls back to the integer resource default when the attribute is absent.
            subscriberNumberMaxDigits =
                getInt(R.styleable.PhoneInputView_subscriberNumberMaxDigits, subscriberNumberMaxDigits)
        }
    }

    private fun setErrorEnabled(isErrorEnabled: Boolean) {
        countryCodeInput.isErrorEnabled = isErrorEnabled
        subscriberNumberLayoutView.isErrorEnabled = isErrorEnabled
    }

    private fun standardizedCountryCode(countryCode: String): String? {
        return countryCode.uppercase().takeIf { it in availableCountries }
    }

    private fun disableKeyboardOnCountryInput() {
        // prevent keyboard/focus on country code input change
        countryCodeTextInput.showSoftInputOnFocus = false
        // The field never takes typing. Gaining focus, for example through keyboard navigation,
        // acts as a click and opens the country list.
        countryCodeTextInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) return@setOnFocusChangeListener
            countryCodeTextInput.hideKeyboard()
            countryCodeTextInput.callOnClick()
        }
    }

    /**
     * Remove the non-numeric characters and Format the phone number
     *
     */
    private fun observeSubscriberNumberInputChanges() {
        subscriberNumberTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                filterSubscriberNumberLength()

                // Use a formatter when available to provide a readable version of phone number
                // and just retain the digits
                updateSubscriberNumber()
            }
        }
        subscriberNumberView.addTextChangedListener(subscriberNumberTextWatcher)
    }

    private fun setCountryCodeClickListener() {
        countryCodeTextInput.setOnClickListener {
            CountriesScreen(this) {
                countryCode = it
            }.show()
            // Moves focus to the number field 300 ms after the click. Focus is asked for right
            // away and does not wait for a country to be picked.
            countryCodeTextInput.postDelayed({
                subscriberNumberLayoutView.requestFocus()
            }, 300)
        }
    }

    private fun updateSelectedCountry() {
        // Shown as the country name is the phone code from countryPhoneCodeProvider, not a name
        // from countryNameProvider.
        countryFlagView.setImageDrawable(countryFlagProvider.get(countryCode).resolve(context))
        countryNameView.text = countryPhoneCodeProvider.get(countryCode)
    }

    /**
     * A LengthFilter is installed only once the digit count reaches subscriberNumberMaxDigits;
     * below that the filters are cleared. The limit counts digits, but LengthFilter counts all
     * characters, so spaces added by a formatter also use up the limit.
     */
    private fun filterSubscriberNumberLength(
        subscriberNumber: String = subscriberNumberView.text.toString(),
    ) {
        subscriberNumberView.filters = subscriberNumber
            .filter { it.isDigit() }
            .let { digits ->
                when {
                    digits.length >= subscriberNumberMaxDigits ->
                        arrayOf(InputFilter.LengthFilter(subscriberNumberMaxDigits))

                    else -> emptyArray()
                }
            }
    }

    /**
     * Keeps only digits, runs the formatter for the current country, then writes the result back
     * without firing the watcher, so a formatted value never re-enters afterTextChanged.
     */
    private fun updateSubscriberNumber(subscriberNumber: String = subscriberNumberView.text.toString()) {
        // Clean input
        var phone: String = subscriberNumber.filter { it.isDigit() }

        // Use a formatter when available to provide a readable version of phone number
        subscriberNumberFormatter
            ?.format(countryCode, phone)
            ?.run { phone = this }

        // Update without triggering the listener
        subscriberNumberLayoutView.setText(phone, subscriberNumberTextWatcher)
    }
}
