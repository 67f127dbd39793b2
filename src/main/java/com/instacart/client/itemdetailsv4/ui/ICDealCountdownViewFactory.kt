/*
 * Inflates the countdown layout without attaching it to the parent. It wires a bind handler that
 * owns a timer controller built on the layout's root view, and returns both as a view instance for
 * the adapter.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICTimerController
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4DealCountdownBinding

class ICDealCountdownViewFactory : (
    ICViewArguments
) -> ICViewInstance<ICDealCountdownRenderModel> {

    override fun invoke(
        build: ICViewArguments
    ): ICViewInstance<ICDealCountdownRenderModel> {
        val binding = IcItemDetailV4DealCountdownBinding.inflate(
            build.inflater,
            build.parent,
            false
        )
        // Each inflated view gets its own handler and timer controller.
        val handler = DealCountdownBindHandler(
            binding,
            ICTimerController(binding.root)
        )
        return ICViewInstance(
            view = binding.root,
            null,
            bind = handler
        )
    }
}
