/*
 * Creates a price-and-calories row for the adapter. It inflates the layout with the parent for
 * layout parameters but leaves it unattached, and pairs the root with a binder that updates it for
 * each model.
 */
package com.instacart.client.orderahead.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderahead.databinding.IcConfigurableItemPriceCaloriesRowBinding

class ICConfigurableItemPriceCaloriesRowViewFactory : (ICViewArguments) -> ICViewInstance<ICConfigurableItemPriceCaloriesRowRenderModel> {
  override fun invoke(build: ICViewArguments): ICViewInstance<ICConfigurableItemPriceCaloriesRowRenderModel> {
    val binding = IcConfigurableItemPriceCaloriesRowBinding.inflate(build.inflater, build.parent, false)
    return ICViewInstance(binding.root, null, bind = ICConfigurableItemPriceCaloriesRowRenderModelDelegateBinder(binding))
  }
}
