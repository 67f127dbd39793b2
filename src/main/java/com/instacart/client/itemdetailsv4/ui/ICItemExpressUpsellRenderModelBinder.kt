/*
 * Binds an upsell render model into the express placement layout by setting its text and giving
 * the card a listener that calls the model's onClick.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.viewbinding.ViewBinding
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4ExpressPlacementBinding

class ICItemExpressUpsellRenderModelBinder(
    private val binding: ViewBinding
) : (Any?) -> Unit {
    override fun invoke(renderModel: Any?) = bindModel(renderModel)

    fun bindModel(renderModel: Any?) {
        // Both casts fail with an exception unless they get the express placement binding and a
        // non-null upsell model.
        with(binding as IcItemDetailV4ExpressPlacementBinding) {
            val model = renderModel as ICItemExpressUpsellRenderModel

            text.text = model.text
            icItemDetailExpressPlacementCard.setOnClickListener(
                ICItemExpressUpsellRenderModelClickListener(model)
            )
        }
    }
}
