/*
 * Inflates the promo code item layout and pairs its root view with a binder built over the same
 * binding, so each later bind fills those views from a render model.
 */
package com.instacart.client.express.modules.triallanding

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.express.databinding.IcExpressPromoCodeItemBinding

class ICExpressAccountTrialPromoCodeItemInflater : (ICViewArguments) -> ICViewInstance<ICExpressAccountTrialPromoCodeRenderModel> {
  override fun invoke(args: ICViewArguments): ICViewInstance<ICExpressAccountTrialPromoCodeRenderModel> {
    // Passing false means the parent only supplies layout parameters and the view is not attached
    // here.
    val binding = IcExpressPromoCodeItemBinding.inflate(args.inflater, args.parent, false)
    return ICViewInstance(view = binding.root, bind = ICExpressAccountTrialPromoCodeItemBinder(binding))
  }
}
