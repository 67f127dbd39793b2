/*
 * Builds a sale-price row: inflates its layout under the given parent without attaching it and
 * pairs the root view with a binder that fills it from each render model.
 */
package com.instacart.client.itemdetail.fullscreen

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemdetailRowSalePriceIdsBinding

class ICItemSalePriceRowInstanceFactory : (ICViewArguments) -> ICViewInstance<ICItemSalePriceRowRenderModel> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICItemSalePriceRowRenderModel> {
    val binding = IcItemdetailRowSalePriceIdsBinding.inflate(arguments.inflater, arguments.parent, false)
    return ICViewInstance(binding.root, null, bind = ICItemSalePriceRowBinder(binding))
  }
}
