/*
 * Turns a callback-based model load into a suspend call. getModel suspends until the listener
 * given to backbase.getModel reports back, always asking for ModelSource.LOCAL. It resumes with
 * Success when the model is ready, or with a Failure that carries the response code on error.
 * isOnboardingShown compares a stored string from the Koin-provided StorageComponent.
 */
package com.dalbenia.smartapprove.splash.usercase

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.listeners.ModelListener
import com.galdalor.android.model.Model
import com.galdalor.android.model.ModelSource
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.nodex.models.core.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.java.KoinJavaComponent

internal class ModelRetrievalUseCaseImpl(
    private val backbase: Backbase,
) : ModelRetrievalUseCase {

    /**
     * Looked up lazily from Koin on first access, so it must be registered before
     * isOnboardingShown is first called.
     */
    private val storageComponent: StorageComponent by KoinJavaComponent.inject(StorageComponent::class.java)

    override suspend fun getModel(): Resource<Unit> {
        // suspendCoroutine accepts a single resume, so a second listener callback would throw
        // IllegalStateException.
        return suspendCoroutine { continuation ->
            backbase.getModel(object : ModelListener<Model> {
                override fun onModelReady(model: Model) {
                    BBLogger.debug("getModel", "onModelReady")
                    continuation.resume(Resource.Success(Unit))
                }

                override fun onError(response: Response) {
                    BBLogger.warning("getModel", "Error: ${response.errorMessage}")
                    continuation.resume(Resource.Failure(response.responseCode))
                }
            }, ModelSource.LOCAL)
        }
    }

    /**
     * @return a flag is the onboarding has been seen by the user of not
     */
    override fun isOnboardingShown(): Boolean =
        "SHOWN" == storageComponent.getItem("IS_ONBOARDING_SHOWN")

}
