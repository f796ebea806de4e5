/*
 * Nullable name and id of one service agreement; the name doubles as its search text.
 */
package com.dalbenia.smartapprove.nodex.models.authentication

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.design.component.list.adapter.MCBSearchItem

@DoNotObfuscate
data class ServiceAgreementsData(
    var serviceAgreementName: String? = null,
    var serviceAgreementId: String? = null
) : MCBSearchItem {
    /**
     * A null name yields empty text.
     */
    override fun getSearchableText(): String {
        return serviceAgreementName ?: ""
    }
}
