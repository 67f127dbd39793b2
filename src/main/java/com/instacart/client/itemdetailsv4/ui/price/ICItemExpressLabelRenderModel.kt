package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4ExpressLabelBinding

/**
 * The express label row of the item details price section.
 */
data class ICItemExpressLabelRenderModel(
    val text: CharSequence
) {
    companion object {
        /**
         * Inflates the express label layout and shows the model's text in it.
         */
        fun createDelegate(): ICItemDelegate<ICItemExpressLabelRenderModel> =
            ICAdapterDelegate.builder(ICItemExpressLabelRenderModel::class.java).build { args ->
                val binding = IcItemDetailV4ExpressLabelBinding.inflate(args.inflater, args.parent, false)
                ICViewInstance(binding.root, bind = { model: ICItemExpressLabelRenderModel ->
                    binding.expressLabel.text = model.text
                })
            }
    }
}
