/*
 * A fragment that edits an address through a read-only search box and five input fields. Tapping
 * the search box opens a results screen, and the address chosen there goes to the view model
 * through setAddress. While the fragment is started, it collects the view model's state, shows or
 * hides the search box and fields, and writes the state's address into the fields. Each text edit
 * reports the trimmed field contents through onFormChange. onViewCreated binds the views and adds
 * the text watchers, onStart starts collecting, onStop cancels collecting, and onDestroyView
 * releases the view references.
 */
package com.galdalor.android.design.address

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.galdalor.android.design.R
import com.galdalor.android.design.address.configuration.AddressFormConfiguration
import com.galdalor.android.design.address.results.AddressSearchResultsScreen
import com.galdalor.android.design.address.viewmodel.AddressFormViewModel
import com.galdalor.android.design.address.viewmodel.AddressFormViewModel.FormState
import com.galdalor.android.design.address.viewmodel.AddressFormViewModel.SearchBoxState
import com.galdalor.android.design.common.setText
import com.galdalor.android.design.input.TextInputView
import com.galdalor.deferredresources.text.resolveToString
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * A higher order component to enable filling out a new address.
 *
 * @property configuration the content values of the address form.
 */
public class AddressForm internal constructor(
    private val configuration: AddressFormConfiguration,
    private val initialAddress: AddressFormValues? = null,
) : Fragment(R.layout.address_form_layout) {

    /**
     * The address that is currently filled in in the form.
     */
    public val address: AddressFormValues
        get() =
            AddressFormValuesObject(
                addressLine1 = address1InputView?.editText?.text.toString().trim(),
                addressLine2 = address2InputView?.editText?.text.toString().trim(),
                city = cityInputView?.editText?.text.toString().trim(),
                subdivision = stateInputView?.editText?.text.toString().trim(),
                zip = zipInputView?.editText?.text.toString().trim(),
            )

    /**
     * Storing the address in lastAddress lets a recreated view start from it ahead of
     * initialAddress. A null address reaches the view model as an empty AddressFormValuesObject.
     */
    internal fun setAddress(address: AddressFormValues?) {
        lastAddress = address
        viewModel.setAddress(lastAddress ?: AddressFormValuesObject(), configuration.searchBoxButtonConfiguration)
    }

    /**
     * Set errors for the individual form fields. Passing in null values will clear the error
     * states.
     */
    public var addressErrors: AddressFormValues? = null
        set(value) {
            // Each field's error comes from the matching property, so a null value gives null to
            // all five fields. Views that are not bound are skipped, but the backing field is
            // still stored.
            address1InputView?.error = value?.addressLine1
            address2InputView?.error = value?.addressLine2
            cityInputView?.error = value?.city
            stateInputView?.error = value?.subdivision
            zipInputView?.error = value?.zip
            field = value
        }

    /**
     * A callback function denoting that the state of the form has changed.
     */
    public var onFormChange: ((newAddress: AddressFormValues) -> Unit)? = null

    /**
     * Scoped to this fragment by viewModels(), so the view model and its state outlive a destroyed
     * and recreated view.
     */
    internal val viewModel: AddressFormViewModel by viewModels()
    /**
     * Holds the address last passed to setAddress. initializeLayout prefers it over
     * initialAddress.
     */
    private var lastAddress: AddressFormValues? = null
    /**
     * Holds the state collection that runs between onStart and onStop; null while stopped.
     */
    private var observeStateJob: Job? = null
    /**
     * Holds the last state drawn, so an equal emission does not rewrite the fields.
     */
    private var shownState: Any? = null
    /**
     * The editing format string that setUpFormFieldContentDescription fills with each field title.
     */
    private lateinit var editTextContentDescription: String

    private var address1InputView: TextInputView? = null
    private var address2InputView: TextInputView? = null
    private var cityInputView: TextInputView? = null
    private var stateInputView: TextInputView? = null
    private var zipInputView: TextInputView? = null
    internal var searchBox: TextInputView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded before initializeLayout because setUpFormFieldContentDescription reads it;
        // reading the lateinit property earlier would throw.
        editTextContentDescription = requireContext()
            .getString(R.string.bds_editing_content_description)
        initializeLayout(view)
        // Runs after initializeLayout so the views are bound. If it ran earlier, the list would
        // hold only nulls and no watcher would be attached. The initial setText calls also come
        // before the watchers exist, so they do not fire onFormChange.
        watchTextChanges()
    }

    override fun onStart() {
        super.onStart()
        // Launched in the view lifecycle scope and replaced on every start, so state is collected
        // only while the fragment is started.
        observeStateJob = observeState()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops field rewrites while stopped; the next onStart launches a new
        // collection.
        observeStateJob?.cancel()
        observeStateJob = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing shownState makes the first state collected for a new view draw it, even if that
        // state equals the one shown before.
        shownState = null
        searchBox = null
        address1InputView = null
        address2InputView = null
        cityInputView = null
        stateInputView = null
        zipInputView = null
    }

    private fun initializeLayout(view: View) {
        // The search box is set up first, so the view model receives the search box configuration
        // before the starting address.
        initializeSearchBox(view)
        // Without a selected or initial address the form starts from an empty AddressFormValuesObject.
        initializeAddressForm(view, lastAddress ?: initialAddress ?: AddressFormValuesObject())
    }

    private fun initializeSearchBox(view: View) {
        viewModel.setSearchBoxConfiguration(configuration.searchBoxButtonConfiguration)
        searchBox = view.findViewById<TextInputView>(R.id.address_input_search_layout)?.apply {
            startIconDrawable = configuration.searchBoxButtonConfiguration.searchIcon.resolve(requireContext())
            hint = configuration.searchBoxButtonConfiguration.searchFieldHint.resolve(requireContext())
        }
        view.findViewById<TextInputEditText>(R.id.address_input_search_field)?.apply {
            hint = configuration.searchBoxButtonConfiguration.searchFieldHint.resolve(requireContext())
            // TYPE_NULL keeps the keyboard from opening, so the field acts only as a button for
            // the click listener.
            inputType = InputType.TYPE_NULL
            setSearchBoxClickListener()
        }
    }

    private fun TextInputEditText.setSearchBoxClickListener(): TextInputEditText = apply {
        setOnClickListener {
            // A selected address goes through setAddress, and "enter manually" asks the view model
            // to show the manual form. The form's visibility changes only through the state
            // observed in observeState.
            val screenSlide = AddressSearchResultsScreen(
                parentContext = requireContext(),
                configuration = configuration,
                onAddressSelectedListener = { setAddress(it) },
                onEnterManuallyClickedListener = { viewModel.showManualEntryForm() },
            )
            screenSlide.show()
        }
    }

    private fun initializeAddressForm(view: View, address: AddressFormValues) {
        // Seeds the view model with the starting address. The state it emits later is written into
        // the fields again by showForm.
        viewModel.setAddress(address, configuration.searchBoxButtonConfiguration)
        address1InputView = view.findViewById<TextInputView>(R.id.address1_inputView)?.apply {
            labelText = configuration.address1InputTitle.resolveToString(requireContext())
            editText?.setUpFormFieldContentDescription(configuration.address1InputTitle.resolve(requireContext()))
            setText(address.addressLine1)
        }
        address2InputView = view.findViewById<TextInputView>(R.id.address2_inputView)?.apply {
            labelText = configuration.address2InputTitle.resolveToString(requireContext())
            editText?.setUpFormFieldContentDescription(configuration.address2InputTitle.resolve(requireContext()))
            setText(address.addressLine2)
        }
        cityInputView = view.findViewById<TextInputView>(R.id.city_inputView)?.apply {
            labelText = configuration.cityInputTitle.resolveToString(requireContext())
            editText?.setUpFormFieldContentDescription(configuration.cityInputTitle.resolve(requireContext()))
            setText(address.city)
        }
        stateInputView = view.findViewById<TextInputView>(R.id.state_inputView)?.apply {
            labelText = configuration.subdivisionInputTitle.resolveToString(requireContext())
            editText?.hint = configuration.subdivisionDropdownHint.resolve(requireContext())
            setText(address.subdivision)
            // The cast requires the state field's editText to be an AutoCompleteTextView; any
            // other type, or null, throws.
            val editText = editText as AutoCompleteTextView
            // Each configured subdivision is wrapped in AddressSubdivision, and ArrayAdapter shows
            // each item's toString in the dropdown.
            val addressSubdivisions = configuration.availableSubdivisions.map {
                AddressSubdivision(it)
            }
            editText.setAdapter(
                ArrayAdapter(
                    editText.context,
                    android.R.layout.simple_spinner_dropdown_item,
                    addressSubdivisions,
                )
            )
            // The clicked item is read from the adapter, so it matches the entry shown even while
            // the list is filtered. Passing false to setText keeps the dropdown from
            // filtering and reopening on the chosen text.
            editText.setOnItemClickListener { parent, _, position, _ ->
                (this.editText as AutoCompleteTextView).setText((parent.getItemAtPosition(position) as AddressSubdivision).toSelectedString(), false)
            }
        }
        zipInputView = view.findViewById<TextInputView>(R.id.zip_inputView)?.apply {
            labelText = configuration.zipInputTitle.resolveToString(requireContext())
            editText?.setUpFormFieldContentDescription(configuration.zipInputTitle.resolve(requireContext()))
            setText(address.zip)
        }
    }

    /**
     * Collection stops early on an equal state, then sets the search box visibility and the form
     * visibility from the two parts of the state.
     */
    private fun observeState(): Job {
        return viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                if (state == shownState) return@collect
                shownState = state
                // The search box is visible only when the state is SearchBoxState.Shown.
                searchBox?.isVisible = state.searchBoxState is SearchBoxState.Shown
                when (val formState = state.formState) {
                    FormState.Hidden -> hideForm()
                    is FormState.Shown -> showForm(formState.address)
                }
            }
        }
    }

    /**
     * Each field's setText here also fires its text watcher, so onFormChange can run once per
     * field, with partly updated values, before the final call.
     */
    private fun showForm(address: AddressFormValues) {
        address1InputView?.run {
            isVisible = true
            editText?.setText(address.addressLine1)
        }
        address2InputView?.run {
            isVisible = true
            editText?.setText(address.addressLine2)
        }
        cityInputView?.run {
            isVisible = true
            editText?.setText(address.city)
        }
        stateInputView?.run {
            // Passing false keeps the dropdown from filtering and opening when text is set from
            // state.
            isVisible = true
            (editText as AutoCompleteTextView).setText(address.subdivision, false)
        }
        zipInputView?.run {
            isVisible = true
            editText?.setText(address.zip)
        }
        // The callback receives the state's address as it is, not the trimmed view text that the
        // address getter builds.
        onFormChange?.invoke(address)
    }

    /**
     * Only visibility changes here; the fields keep their text, so address still returns the
     * hidden values.
     */
    private fun hideForm() {
        address1InputView?.isVisible = false
        address2InputView?.isVisible = false
        cityInputView?.isVisible = false
        stateInputView?.isVisible = false
        zipInputView?.isVisible = false
    }

    /**
     * One watcher is attached per bound field. After every edit, it reports the whole form through
     * the address getter, with each value trimmed.
     */
    private fun watchTextChanges() = listOf(
        address1InputView,
        address2InputView,
        cityInputView,
        stateInputView,
        zipInputView,
    ).forEach { inputView ->
        inputView
            ?.editText
            ?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onFormChange?.invoke(address)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
    }

    /**
     * Declared on a nullable receiver so callers can pass editText? directly; a null receiver does
     * nothing. The field title is inserted into the editing format string to form the content
     * description.
     */
    private fun EditText?.setUpFormFieldContentDescription(description: CharSequence) {
        if (this != null) {
            contentDescription = String.format(editTextContentDescription, description)
        }
    }
}
