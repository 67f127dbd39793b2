/*
 * Builds carousel card views for ICPickupV4StoreRenderModel: each invocation inflates one card
 * layout, and the returned instance reuses that binding every time a new model is bound.
 */
package com.instacart.client.pickupv4.stores

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.pickupv4.databinding.IcPickupV4CarouselCardBinding
import com.instacart.client.starmarket.R
import com.instacart.design.extensions.applyRenderModel

// Inflates the carousel card and binds each model's store row and button to it.
class StoreRenderModelViewFactory : (ICViewArguments) -> ICViewInstance<ICPickupV4StoreRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICPickupV4StoreRenderModel> {
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added to it here.
        val binding = IcPickupV4CarouselCardBinding.bind(
            arguments.inflater.inflate(R.layout.ic__pickup_v4_carousel_card, arguments.parent, false)
        )
        return ICViewInstance(
            binding.root,
            null,
            bind = { renderModel: ICPickupV4StoreRenderModel ->
                binding.apply {
                    storeRow.setRow(renderModel.storeRow)
                    button.applyRenderModel(renderModel.button)
                }
            },
        )
    }
}
