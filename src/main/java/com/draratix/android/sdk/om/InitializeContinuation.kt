/*
 * Loads the OM SDK JavaScript (from the cache or the network) on the IO dispatcher and stores the
 * result in the controller's omSdkJs, which is null on failure.
 */
package com.draratix.android.sdk.om

import kotlinx.coroutines.withContext

class InitializeContinuation(private val controller: DefaultOpenMeasurementController) {
    suspend operator fun invoke() {
        controller.omSdkJs = withContext(controller.ioDispatcher) {
            FetchOmSdkJsLibraryContinuation(
                controller.omSdkUrl, controller, controller.context).invoke()
        }
    }
}
