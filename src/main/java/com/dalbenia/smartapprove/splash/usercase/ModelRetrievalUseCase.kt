/*
 * Contract for loading the model and reading the saved onboarding flag.
 */
package com.dalbenia.smartapprove.splash.usercase

import com.dalbenia.smartapprove.nodex.models.core.Resource

internal interface ModelRetrievalUseCase {
    suspend fun getModel(): Resource<Unit>
    fun isOnboardingShown(): Boolean
}
