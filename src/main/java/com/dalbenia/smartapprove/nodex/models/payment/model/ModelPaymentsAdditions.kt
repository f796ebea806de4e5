/*
 * Gathers extra payment attributes: channel, account currencies, expiry and archive times,
 * exchange dealing details, routing, and beneficiary data. Every field is a mutable nullable
 * String defaulting to null, so an instance can be built empty, and dates or rates stay raw text
 * for callers to interpret.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsAdditions(
  var channel: String? = null,
  var debitAccountCcy: String? = null,
  var requestId: String? = null,
  var channelId: String? = null,
  var creditAccountCcy: String? = null,
  var expiryStatus: String? = null,
  var expiryDateTime: String? = null,
  var archiveDateTime: String? = null,
  var remainingValidity: String? = null,
  var beneficiaryAlert: String? = null,
  var currencyPair: String? = null,
  var dealTicket: String? = null,
  var preferentialRate: String? = null,
  var routingCode: String? = null,
  var importPermitNo: String? = null,
  var beneficiaryCountryName: String? = null,
  var creditCardNo: String? = null
)
