/*
 * Builds a delivery instructions row by inflating its binding. It creates a first-bind flag and
 * one text watcher, both shared with the bind action for that row. The watcher is attached once
 * here, and each later bind only swaps the model it reports to.
 */
package com.instacart.client.orderstatus.deliverydetails.instructions

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.order.status.databinding.IcDeliveryDetailsRowInstructionsBinding
import kotlin.jvm.internal.Ref

class ICDeliveryInstructionsViewFactory : (ICViewArguments) -> ICViewInstance<ICDeliveryInstructionsRenderModel> {
  override fun invoke(build: ICViewArguments): ICViewInstance<ICDeliveryInstructionsRenderModel> {
    val binding = IcDeliveryDetailsRowInstructionsBinding.inflate(build.inflater, build.parent, false)
    val firstBind = Ref.BooleanRef()
    // Starts true so that only this row's first bind writes the model text into the input.
    firstBind.element = true
    val textWatcher = ICDeliveryInstructionsTextWatcher(binding)
    binding.input.addTextChangedListener(textWatcher)
    return ICViewInstance(binding.root, null, bind = ICDeliveryInstructionsBindAction(binding, firstBind, textWatcher))
  }
}
