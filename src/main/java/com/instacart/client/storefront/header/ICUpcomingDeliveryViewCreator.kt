/*
 * Inflates the header layout without attaching it to the parent. It pairs the root view with a
 * binder for that same binding and returns both as a view instance.
 */
package com.instacart.client.storefront.header

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.storefront.impl.databinding.IcStorefrontUpcomingOrderIdsHeaderBinding

internal class ICUpcomingDeliveryViewCreator : Function1<ICViewArguments, ICViewInstance<out ICUpcomingDeliveryRenderModel>> {

    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICUpcomingDeliveryRenderModel> {
        val layout = IcStorefrontUpcomingOrderIdsHeaderBinding.inflate(arguments.inflater, arguments.parent, false)
        // Set once per inflation, so animation load failures from every later bind of this view
        // reach the logger.
        layout.orderAnimation.setFailureListener(LottieFailureLogger)

        return ICViewInstance(
            view = layout.root,
            null,
            bind = ICUpcomingDeliveryBinder(layout)
        )
    }
}
