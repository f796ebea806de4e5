/*
 * Holds the currency text together with the side of the amount it belongs on.
 */
package com.galdalor.android.design.amount.input.model

public data class CurrencySpec(
    val displayName: String,
    val position: Position,
) {
    /**
     * At most one of prefix and suffix is non-null, chosen by position; the other is null.
     */
    val prefix: String? get() = displayName.takeIf { position == Position.PREFIX }
    val suffix: String? get() = displayName.takeIf { position == Position.SUFFIX }

    enum class Position {
        PREFIX, SUFFIX
    }
}
