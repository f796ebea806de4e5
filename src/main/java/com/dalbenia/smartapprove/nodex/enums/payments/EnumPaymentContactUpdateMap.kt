/*
 * Turns operator codes into user-visible names and passes any other value through unchanged.
 */
package com.dalbenia.smartapprove.nodex.enums.payments

enum class EnumPaymentContactUpdateMap(val userVisibleString: String) {

    EMTELMU("Emtel"),
    MTMLMU("MTML"),
    ORANGEMU("Myt");

    companion object {

        fun getMappedValueIfApplicable(inputValue: String) : String {
            // For example, "MTMLMU" yields "MTML". Any string that is not an exact constant name
            // makes valueOf throw, and the caller gets the original input back.
            return try {
                valueOf(inputValue).userVisibleString
            }
            catch (ex: Exception) {
                inputValue
            }
        }
    }
}
