/*
 * Builds a recycler delegate that shows ItemCard.C models as item card views and adds row tracking
 * on top. Each created view gets a transparent ripple background and the width and height passed
 * to createDelegate, so every row from one delegate has the same size. Binding only pushes the
 * model into the existing view as its configuration. The builder is given a differ, and its span
 * count and accessibility count are left null.
 */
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

class ICItemCardCDelegateFactoryImpl(
    val trackableDelegateFactory: ICTrackableRowDelegateFactory
) : ICItemCardCDelegateFactory {

    override fun createDelegate(
        width: Int,
        height: Int
    ): ICAdapterDelegate<*, ICTrackableRow<ItemCard.C>> {
        // The differ comes from ItemCard's own item callback, so the adapter compares rows by the
        // card's rules.
        val differ = ItemCard.ItemCallback().toDiffer()
        val builder = ICAdapterDelegate.builder(ItemCard.C::class.java, null)
        builder.differ = differ
        builder.spanCount = null
        builder.shouldCountForAccessibility = null
        // Decorating turns the delegate for plain ItemCard.C into one that takes ICTrackableRow
        // wrappers, matching the return type.
        return trackableDelegateFactory.decorate(
            // The build block runs with the view arguments as its receiver
            builder.build { args ->
                val binding = IcItemCardBinding.inflate(
                    args.inflater,
                    args.parent,
                    false
                )

                binding.rootView.apply {
                    background = ICRippleUtils.createTransparent(this)

                    // Inflating with the parent but not attaching gives the root layout params
                    // from that parent. These are then overwritten, for example with -1 and -2 by
                    // default, and assigned back so the view picks up the change.
                    val lp = layoutParams
                    lp.height = height
                    lp.width = width
                    layoutParams = lp
                }

                // The view is created once per holder, and each bind only swaps its configuration.
                ICViewInstance(
                    view = binding.root,
                    null,
                    bind = { model: ItemCard.C ->
                        binding.rootView.setConfiguration(model)
                    }
                )
            }
        )
    }

}
