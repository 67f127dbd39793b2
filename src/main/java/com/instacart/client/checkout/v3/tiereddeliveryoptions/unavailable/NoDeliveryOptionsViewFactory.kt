/*
 * Builds the static no-delivery-options row view and attaches a bind handler that does nothing.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.unavailable

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.databinding.IcCheckoutDeliveryNoOptionsBinding

class NoDeliveryOptionsViewFactory : (ICViewArguments) -> ICViewInstance<ICNoDeliveryOptionsRenderModel> {

  override fun invoke(args: ICViewArguments): ICViewInstance<ICNoDeliveryOptionsRenderModel> {
    // Inflated without attaching to the parent, so whoever hosts the returned view instance
    // attaches the root.
    val binding = IcCheckoutDeliveryNoOptionsBinding.inflate(args.inflater, args.parent, false)
    val bindHandler = NoDeliveryOptionsBindHandler(binding)
    return ICViewInstance(binding.root, null, bind = bindHandler)
  }
}
