/*
 * Builds a loading tier row by inflating its layout, then pairs the root view with a bind handler
 * that is called with each render model.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.databinding.IcCheckoutDeliveryTierLoadingBinding

internal class ICLoadingTierViewFactory : (ICViewArguments) -> ICViewInstance<ICLoadingTierRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICLoadingTierRenderModel> {
        // Passing false uses the parent's layout params without adding the view to it.
        val binding = IcCheckoutDeliveryTierLoadingBinding.inflate(args.inflater, args.parent, false)
        return ICViewInstance(binding.root, null, bind = ICLoadingTierBindHandler(binding))
    }
}
