/*
 * Builds a recycler adapter delegate that inflates an ItemCard view for ItemCard.A models and
 * applies each model through setConfiguration on bind. The builder's differ comes from
 * ItemCard.ItemCallback. The finished delegate then goes through the trackable-row factory, so the
 * adapter receives wrapped rows rather than bare models.
 */
package com.instacart.client.ui.itemcards

import android.os.Build
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.toDiffer
import com.instacart.client.ui.databinding.IcItemCardBinding
import com.instacart.design.itemcard.ItemCard

class ICItemCardADelegateFactoryImpl(
    private val trackableDelegateFactory: ICTrackableRowDelegateFactory
) {

    fun createDelegate(): ICAdapterDelegate<*, ICTrackableRow<ItemCard.A>> {
        val differ = ItemCard.ItemCallback().toDiffer()
        val builder = ICAdapterDelegate.builder(ItemCard.A::class.java, null)
        builder.differ = differ
        builder.spanCount = null
        builder.shouldCountForAccessibility = null
        val delegate = builder.build { args ->
            val binding = IcItemCardBinding.inflate(args.inflater, args.parent, false)
            // View.foreground only exists on plain views from API 23 (M), so older devices get the
            // transparent ripple as the background instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.root.foreground = ICRippleUtils.createTransparent(binding.root)
            } else {
                binding.root.background = ICRippleUtils.createTransparent(binding.root)
            }

            ICViewInstance<ItemCard.A>(
                binding.root, null,
                bind = { model: ItemCard.A ->
                    binding.root.setConfiguration(model)
                }
            )
        }
        // The returned delegate accepts ICTrackableRow<ItemCard.A> rows, matching this method's
        // return type, rather than bare ItemCard.A models.
        return trackableDelegateFactory.decorate(delegate)
    }
}
