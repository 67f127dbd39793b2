/*
 * Builds one price-and-calories row: inflates the layout against the given parent without
 * attaching it. It then returns the root view with a binder that fills the row from each render
 * model it receives.
 */
package com.instacart.client.orderahead.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderahead.databinding.IcConfigurableItemPriceCaloriesRowIdsBinding

class ICConfigurableItemPriceCaloriesRowIdsViewFactory : (ICViewArguments) -> ICViewInstance<ICConfigurableItemPriceCaloriesRowIdsRenderModel> {
  override fun invoke(build: ICViewArguments): ICViewInstance<ICConfigurableItemPriceCaloriesRowIdsRenderModel> {
    val binding = IcConfigurableItemPriceCaloriesRowIdsBinding.inflate(build.inflater, build.parent, false)
    return ICViewInstance(binding.root, null, bind = ICConfigurableItemPriceCaloriesRowIdsRenderModelDelegateBinder(binding))
  }
}
