/*
 * Reacts to the result of a Coil request for one delivery image row. It shows the error group on
 * failure and hides it on success, animating each change with a delayed transition.
 */
package com.instacart.client.orderstatus.deliveryimage

import android.transition.TransitionManager
import androidx.core.view.isVisible
import coil.request.ImageRequest
import coil.request.ImageResult
import com.instacart.client.order.status.databinding.IcOrderStatusRowDeliveryImageBinding

/**
 * Each construction in this package passes the same row twice; only onError uses errorBinding, and
 * only onSuccess uses successBinding.
 */
class ICDeliveryImageLoadListener(
    private val errorBinding: IcOrderStatusRowDeliveryImageBinding,
    private val successBinding: IcOrderStatusRowDeliveryImageBinding
) : ImageRequest.Listener {
    /**
     * Cancel and start leave the row unchanged.
     */
    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, throwable: Throwable) {
        TransitionManager.beginDelayedTransition(errorBinding.rootView)
        errorBinding.errorGroup.isVisible = true
    }

    override fun onStart(request: ImageRequest) {
    }

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
        TransitionManager.beginDelayedTransition(successBinding.rootView)
        successBinding.errorGroup.isVisible = false
    }
}
