/*
 * Lists four approval states with no data attached: pending, approved, rejected and cancelled.
 */
package com.dalbenia.smartapprove.nodex.enums.payments

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * Approval status enum.
 * */
@DoNotObfuscate
enum class EnumApprovalStatus {

    PENDING,
    APPROVED,
    REJECTED,
    CANCELLED
}
