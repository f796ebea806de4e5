/*
 * Callback for a tapped company row, receiving the view, its position and its possibly null data.
 */
package com.dalbenia.smartapprove.companySelection.listeners

import android.view.View

import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData

interface ListenerOnClickCompany {
    fun onItemClicked(view: View, layoutPosition: Int, data: ServiceAgreementsData?)
}
