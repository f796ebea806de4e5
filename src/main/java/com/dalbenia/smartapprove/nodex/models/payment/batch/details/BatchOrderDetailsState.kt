/*
 * Sealed root for batch order detail states, extended by BodsData and BodsRetry.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details

sealed class BatchOrderDetailsState
