/*
 * State variant carrying one BatchOrderDetails; equality follows that value's fields.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details

data class BodsData(val batchOrderDetails: BatchOrderDetails) : BatchOrderDetailsState()
