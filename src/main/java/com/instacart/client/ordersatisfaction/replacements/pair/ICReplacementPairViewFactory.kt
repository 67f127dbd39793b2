/*
 * Inflates the pair layout and returns a view instance whose bind step is a binder over that same
 * binding. Every later bind therefore updates these inflated views.
 */
package com.instacart.client.ordersatisfaction.replacements.pair

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ordersatisfaction.replacements.databinding.IcOrderSatisfactionReplacementsPairBinding

internal class ICReplacementPairViewFactory : (ICViewArguments) -> ICViewInstance<ICReplacementPairRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICReplacementPairRenderModel> {
        // Passing false uses the parent only for layout params and leaves attaching the view to
        // the caller.
        val binding = IcOrderSatisfactionReplacementsPairBinding.inflate(args.inflater, args.parent, false)
        return ICViewInstance(
            binding.root,
            null,
            bind = ICReplacementPairBinder(binding)
        )
    }
}
