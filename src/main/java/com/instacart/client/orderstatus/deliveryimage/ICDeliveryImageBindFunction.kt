/*
 * Binds one delivery image row. It casts the model and binding, loads the model's image into the
 * picture view with Coil, and lets a load listener show or hide the error group. The retry button
 * gets an action that repeats the same load for the same row and model.
 */
package com.instacart.client.orderstatus.deliveryimage

import android.os.Build
import android.transition.TransitionManager
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.instacart.client.order.status.databinding.IcOrderStatusRowDeliveryImageBinding
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick

class ICDeliveryImageBindFunction(private val binding: ViewBinding) : (Any) -> Unit {
    override fun invoke(offer: Any) {
        // Both casts throw ClassCastException if any other model or binding type is passed in.
        offer as ICDeliveryImageRenderModel
        (binding as IcOrderStatusRowDeliveryImageBinding).bind(offer)
    }
}

private fun IcOrderStatusRowDeliveryImageBinding.bind(model: ICDeliveryImageRenderModel) {
    val pictureModel = model.image
    // Hides the error group with an animated transition before the new load starts, so a rebind
    // clears an earlier failure.
    TransitionManager.beginDelayedTransition(rootView)
    errorGroup.isVisible = false
    picture.run {
        val loader = Coil.imageLoader(context)
        contentDescription = pictureModel?.altText
        loader.enqueue(ImageRequest.Builder(context).apply {
            data(pictureModel)
            target(picture)
            // Hardware bitmaps are allowed only on API 28 and above.
            allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            placeholder(R.color.ic__order_status__delivery_image_placeholder)
            error(R.color.ic__order_status__delivery_image_placeholder)
            // The same row serves as both the error and the success binding of the listener.
            listener(ICDeliveryImageLoadListener(
                this@bind,
                this@bind
            ))
        }.build())
    }

    // The retry action captures this row and model, so pressing retry reloads the same image.
    retry.setOnClick(ICDeliveryImageRetryAction(this, model))
}
