/*
 * Forwards the replayed request's result to the step-up manager's listener: error responses become
 * step-up errors and every other response counts as success.
 */
package com.galdalor.android.identity.stepup

import com.galdalor.android.utils.net.request.RequestListener
import com.galdalor.android.utils.net.response.Response

internal class ReplayResponseListener<T>(
  private val manager: BBIdentityStepUpManager,
) : RequestListener<T> {

  override fun onRequestDone(t: T) {
    // Every result delivered here must be a Response for this cast to succeed.
    val response = t as Response
    if (response.isErrorResponse) {
      manager.listener.onStepUpError(response)
    } else {
      manager.listener.onStepUpSuccess(response)
    }
  }
}
