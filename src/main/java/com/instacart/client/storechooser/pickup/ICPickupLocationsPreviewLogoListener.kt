/*
 * Forwards a failed Coil load's error to the Single emitter, where the holder logs it and skips
 * that logo. Start, success and cancel callbacks do nothing.
 */
package com.instacart.client.storechooser.pickup

import coil.request.ImageRequest
import coil.request.ImageResult
import io.reactivex.rxjava3.core.SingleEmitter

internal class ICPickupLocationsPreviewLogoListener(val emitter: SingleEmitter<*>) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {}
    override fun onStart(request: ImageRequest) {}
    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {}
    override fun onError(request: ImageRequest, throwable: Throwable) {
        emitter.onError(throwable)
    }
}
