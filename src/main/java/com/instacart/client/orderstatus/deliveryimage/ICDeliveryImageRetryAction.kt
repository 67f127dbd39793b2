/*
 * Retries a delivery image load when invoked. It hides the error group with a transition, then
 * enqueues the same Coil request that the bind step builds, with a new load listener on the same
 * row.
 */
package com.instacart.client.orderstatus.deliveryimage

import android.os.Build
import android.transition.TransitionManager
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.instacart.client.order.status.databinding.IcOrderStatusRowDeliveryImageBinding
import com.instacart.client.starmarket.R

class ICDeliveryImageRetryAction(
    val binding: IcOrderStatusRowDeliveryImageBinding,
    val model: ICDeliveryImageRenderModel
) : () -> Unit {
    override fun invoke() {
        val pictureModel = model.image
        TransitionManager.beginDelayedTransition(binding.rootView)
        binding.errorGroup.isVisible = false
        // A new listener is attached, so a second failure shows the error group again and a
        // success keeps it hidden.
        binding.picture.run {
            val loader = Coil.imageLoader(context)
            contentDescription = pictureModel?.altText
            loader.enqueue(ImageRequest.Builder(context).apply {
                data(pictureModel)
                target(binding.picture)
                allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                placeholder(R.color.ic__order_status__delivery_image_placeholder)
                // The placeholder color is also the error image, so a failed load shows a plain
                // color behind the error group.
                error(R.color.ic__order_status__delivery_image_placeholder)
                listener(ICDeliveryImageLoadListener(
                    binding,
                    binding
                ))
            }.build())
        }
    }
}
