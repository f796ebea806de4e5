/*
 * Defines two view type ids, payment as 0 and footer as 2, which are not consecutive.
 */
package com.dalbenia.smartapprove.nodex.enums.payments

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class PaViewType (val id: Int) {
    VIEW_TYPE_PAYMENT(0),
    VIEW_TYPE_FOOTER(2)
}
