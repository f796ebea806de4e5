/*
 * Classifies batch payment types; every type but one is confidential.
 */
package com.dalbenia.smartapprove.payments.view.batch.helpers

object PbHelper {

    fun isConfidential(type: String): Boolean {
        return type != "MCB_BULK_PAY_NORMAL"
    }

}
