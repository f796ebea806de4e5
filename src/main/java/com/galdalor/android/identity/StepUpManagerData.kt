/*
 * Bundles a Request with scope and acr values strings. equals compares all three fields, which
 * matches what a data class would generate, and hashCode stays the generated one over the same
 * fields.
 */
package com.galdalor.android.identity

import androidx.annotation.VisibleForTesting
import com.galdalor.android.utils.net.request.Request

data class StepUpManagerData(
    @VisibleForTesting val originalRequest: Request,
    @VisibleForTesting val scope: String,
    @VisibleForTesting val acrValues: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as StepUpManagerData
        if (originalRequest != other.originalRequest) return false
        if (scope != other.scope) return false
        return acrValues == other.acrValues
    }
}
