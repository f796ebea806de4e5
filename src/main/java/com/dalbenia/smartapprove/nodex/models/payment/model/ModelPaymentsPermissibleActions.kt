/*
 * Groups seven mutable boolean flags into one data-class value.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * All flags default to false, so any flag left unset reads as false.
 */
@DoNotObfuscate
data class ModelPaymentsPermissibleActions(
    var approve: Boolean = false,
    var finalApprove: Boolean = false,
    var reject: Boolean = false,
    var cancel: Boolean = false,
    var delete: Boolean = false,
    var edit: Boolean = false,
    var create: Boolean = false
)
