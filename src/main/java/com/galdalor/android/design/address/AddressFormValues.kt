package com.galdalor.android.design.address

/**
 * The values of an address form; each field may be null or blank when not filled in.
 */
interface AddressFormValues {
    /**
     * A field counts as unfilled when it is null, empty or only whitespace. isEmpty needs all five
     * unfilled, and toDisplayString drops the unfilled ones, so city "Austin" and zip "78701" give
     * "Austin, 78701".
     */
    val addressLine1: String?
    val addressLine2: String?
    val city: String?
    val subdivision: String?
    val zip: String?

    val isEmpty: Boolean
        get() = listOf(addressLine1, addressLine2, city, subdivision, zip).all { it.isNullOrBlank() }

    /**
     * The filled-in fields on one line, separated by commas.
     */
    fun toDisplayString(): String =
        listOf(addressLine1, addressLine2, city, subdivision, zip).filterNot { it.isNullOrBlank() }.joinToString(", ")
}

data class AddressFormValuesObject(
    override val addressLine1: String? = null,
    override val addressLine2: String? = null,
    override val city: String? = null,
    override val subdivision: String? = null,
    override val zip: String? = null,
) : AddressFormValues

/**
 * An entry of the subdivision (state) drop-down.
 */
data class AddressSubdivision(private val name: String) {
    fun toSelectedString(): String = name

    override fun toString(): String = name
}

class DefaultUsStateProvider {
    fun getUsStatesAsArray(): Array<String> = arrayOf(
        "Alabama", "Alaska", "Arizona", "Arkansas", "California", "Colorado", "Connecticut", "Delaware",
        "District of Columbia", "Florida", "Georgia", "Hawaii", "Idaho", "Illinois", "Indiana", "Iowa", "Kansas",
        "Kentucky", "Louisiana", "Maine", "Maryland", "Massachusetts", "Michigan", "Minnesota", "Mississippi",
        "Missouri", "Montana", "Nebraska", "Nevada", "New Hampshire", "New Jersey", "New Mexico", "New York",
        "North Carolina", "North Dakota", "Ohio", "Oklahoma", "Oregon", "Pennsylvania", "Rhode Island",
        "South Carolina", "South Dakota", "Tennessee", "Texas", "Utah", "Vermont", "Virginia", "Washington",
        "West Virginia", "Wisconsin", "Wyoming",
    )
}
