package com.instacart.client.ui.itemcards

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.toDiffer
import com.instacart.client.ui.databinding.IcItemCardBinding
import com.instacart.design.itemcard.ItemCard

/**
 * Holds the trackable row delegate factory publicly so callers can build trackable delegates.
 */
class ICItemCardPADelegateFactoryImpl(
    val trackableDelegateFactory: ICTrackableRowDelegateFactory
) : ICItemCardPADelegateFactory {

    override fun createDelegate(
        width: Int,
        height: Int
    ): ICAdapterDelegate<*, ICTrackableRow<ItemCard.PA>> {
        val builder = ICAdapterDelegate.builder(ItemCard.PA::class.java, null)
        builder.differ = ItemCard.ItemCallback().toDiffer()
        // Each PA row is handled through the trackable wrapper, so it reports first pixel and
        // viewability.
        return trackableDelegateFactory.decorate(
            builder.build { args ->
                val binding = IcItemCardBinding.inflate(args.inflater, args.parent, false)
                binding.rootView.apply {
                    // A transparent ripple gives touch feedback without a fill color.
                    background = ICRippleUtils.createTransparent(this)
                    // The requested size replaces the one the layout file declares.
                    val lp = layoutParams
                    lp.height = height
                    lp.width = width
                    layoutParams = lp
                }
                ICViewInstance(
                    view = binding.root,
                    null,
                    bind = { model: ItemCard.PA -> binding.rootView.setConfiguration(model) }
                )
            }
        )
    }
}
