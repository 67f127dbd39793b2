/*
 * Inflates the express countdown layout without attaching it to the parent and binds it once. It
 * then returns a view instance whose bind step renders each model through the renderer.
 */
package com.instacart.client.ordersuccess.expresscountdown

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ordersuccess.databinding.IcOrderSuccessExpressCountdownBinding
import com.instacart.client.starmarket.R

class ICExpressCountdownViewFactory : (ICViewArguments) -> ICViewInstance<ICExpressCountdownRenderModel> {

    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICExpressCountdownRenderModel> {
        val root = arguments.inflater.inflate(
            R.layout.ic__order_success_express_countdown,
            arguments.parent,
            false,
        )

        // Throws if any required child view is missing from the layout.
        val binding = IcOrderSuccessExpressCountdownBinding.bind(root)

        // The renderer keeps this binding, so every later bind reuses the views found here instead
        // of looking them up again.
        return ICViewInstance(
            binding.root,
            null,
            bind = ICExpressCountdownRenderer(binding),
        )
    }
}
