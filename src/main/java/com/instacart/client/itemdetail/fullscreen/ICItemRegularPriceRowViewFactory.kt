/*
 * Inflates the regular price ids binding without attaching it to the parent, then pairs its root
 * with a binder that fills those views from each render model.
 */
package com.instacart.client.itemdetail.fullscreen

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemdetailRowRegularPriceIdsBinding

internal class ICItemRegularPriceRowViewFactory : (ICViewArguments) -> ICViewInstance<ICItemRegularPriceRowRenderModel> {
  override fun invoke(args: ICViewArguments): ICViewInstance<ICItemRegularPriceRowRenderModel> {
    val binding = IcItemdetailRowRegularPriceIdsBinding.inflate(args.inflater, args.parent, false)
    return ICViewInstance(
      binding.root,
      null,
      bind = ICItemRegularPriceRowBinder(binding)
    )
  }
}
