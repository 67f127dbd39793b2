/*
 * Builds a regular price row: inflates its layout from the given inflater and parent without
 * attaching it, then pairs the root view with a binder that fills it from an
 * ICRegularPriceRowRenderModel.
 */
package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4RegularPriceBinding

internal class ICRegularPriceRowViewFactory : (ICViewArguments) -> ICViewInstance<ICRegularPriceRowRenderModel> {

    override fun invoke(build: ICViewArguments): ICViewInstance<ICRegularPriceRowRenderModel> {
        val binding = IcItemDetailV4RegularPriceBinding.inflate(build.inflater, build.parent, false)
        val binder = ICRegularPriceRowBinder(binding = binding)
        return ICViewInstance(view = binding.root, bind = binder)
    }
}
