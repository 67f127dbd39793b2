/*
 * Binds an express upsell row showing text, a remote icon and a click callback, through an adapter
 * delegate built from its view binding.
 */
package com.instacart.client.itemdetail

import coil.load
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.item.details.databinding.IcItemdetailRowExpressPlacementBinding

data class ICItemExpressUpsellRenderModel(
    val text: String,
    val icon: ICImageModel,
    val onClick: () -> Unit
) {
    companion object {
        fun createDelegate() = ICAdapterDelegate.fromBinding<ICItemExpressUpsellRenderModel, IcItemdetailRowExpressPlacementBinding>(IcItemdetailRowExpressPlacementBinding::inflate) {
            bind { model: ICItemExpressUpsellRenderModel ->
                binding.icItemDetailExpressPlacementText.text = model.text
                // The listener sits on the whole card, not only the text, so a tap anywhere on the
                // row runs the callback.
                binding.icItemDetailExpressPlacementCard.setOnClickListener { model.onClick() }
                val iconView = binding.icItemDetailExpressPlacementIcon
                // The image's alt text becomes the icon's content description for accessibility,
                // and coil then loads the URL into it.
                iconView.contentDescription = model.icon.alt
                iconView.load(model.icon.url)
            }
        }
    }
}
