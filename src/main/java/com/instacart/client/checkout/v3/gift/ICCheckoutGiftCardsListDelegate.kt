/*
 * Wraps the whole gift cards model as a single recycler row. The row's view is inflated once, and
 * each bind hands the full model to binding.rootView, which renders it. Because any two models
 * count as the same item, a new model that differs by equality updates that one row and is passed
 * as the change payload.
 */
package com.instacart.client.checkout.v3.gift

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.databinding.IcCheckoutGiftCardsListBinding
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer

internal object ICCheckoutGiftCardsListDelegate {

    fun GiftCardsDelegate(): ICItemDelegate<ICCheckoutGiftCardsRenderModel> {
        val builder = ICAdapterDelegate.builder(ICCheckoutGiftCardsRenderModel::class.java, null)
        builder.differ = object : ICDiffer<ICCheckoutGiftCardsRenderModel> {
            // Any two models count as the same item, so updates rebind the existing row.
            override fun areItemsTheSame(oldItem: ICCheckoutGiftCardsRenderModel, newItem: ICCheckoutGiftCardsRenderModel): Boolean = true

            override fun areContentsTheSame(old: ICCheckoutGiftCardsRenderModel, new: ICCheckoutGiftCardsRenderModel): Boolean = old == new

            override fun getChangePayload(old: ICCheckoutGiftCardsRenderModel, new: ICCheckoutGiftCardsRenderModel): Any? = new
        }

        // All rendering is left to the inflated view; this delegate keeps no state of its own.
        return builder.build { args ->
            val binding = IcCheckoutGiftCardsListBinding.inflate(args.inflater, args.parent, false)
            ICViewInstance<ICCheckoutGiftCardsRenderModel>(binding.root, null, null) { renderModel ->
                binding.rootView.render(renderModel)
            }
        }
    }

}
