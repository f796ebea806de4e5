/*
 * Singleton state with no data, so every retry state is the same instance.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details

object BodsRetry : BatchOrderDetailsState()
