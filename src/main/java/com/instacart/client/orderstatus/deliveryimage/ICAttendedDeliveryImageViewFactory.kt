/*
 * Inflates an attended delivery image row without attaching it to the parent. It returns the row's
 * root view with a bind action that does nothing with the model.
 */
package com.instacart.client.orderstatus.deliveryimage

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.order.status.databinding.IcOrderStatusRowAttendedDeliveryImageBinding

class ICAttendedDeliveryImageViewFactory : (ICViewArguments) -> ICViewInstance<ICAttendedDeliveryImageRenderModel> {
  override fun invoke(build: ICViewArguments): ICViewInstance<ICAttendedDeliveryImageRenderModel> {
    val binding = IcOrderStatusRowAttendedDeliveryImageBinding.inflate(build.inflater, build.parent, false)
    return ICViewInstance(binding.root, null, bind = ICAttendedDeliveryImageBindAction(binding))
  }
}
