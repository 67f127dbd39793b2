/*
 * Inflates the promotion layout without attaching it to the parent. It pairs the root view with an
 * ICItemPromotionBindRenderer, so each later bind updates that same binding.
 */
package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4PromotionBinding
import com.instacart.client.items.ICBadgeRendererFactory

class ICItemPromotionViewFactory(
    private val badgeRendererFactory: ICBadgeRendererFactory
) : (ICViewArguments) -> ICViewInstance<ICItemPromotionRenderModel> {

    override fun invoke(args: ICViewArguments): ICViewInstance<ICItemPromotionRenderModel> {
        val binding = IcItemDetailV4PromotionBinding.inflate(args.inflater, args.parent, false)
        // The shared badge renderer factory is passed on, so the renderer can make a badge
        // renderer on each bind.
        val renderer = ICItemPromotionBindRenderer(binding, badgeRendererFactory)

        return ICViewInstance(binding.rootView, bind = renderer)
    }
}
