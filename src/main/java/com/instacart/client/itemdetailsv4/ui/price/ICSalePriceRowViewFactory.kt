/*
 * Builds a sale price row by inflating its layout without attaching it to the parent, then returns
 * the root view with an ICSalePriceRowBinder that fills it from an ICSalePriceRowRenderModel.
 */
package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4SalePriceBinding

internal class ICSalePriceRowViewFactory : (ICViewArguments) -> ICViewInstance<ICSalePriceRowRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICSalePriceRowRenderModel> {
        val binding = IcItemDetailV4SalePriceBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(
            view = binding.root,
            bind = ICSalePriceRowBinder(
                binding = binding
            )
        )
    }
}
