/*
 * Builds the progress row: it inflates the binding against the parent without attaching it, then
 * pairs the root view with a ProgressBinder that renders each model into it.
 */
package com.instacart.client.orderstatus.progress

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.order.status.databinding.IcOrderStatusRowProgressBinding

class IcOrderStatusRowProgressFactory : (ICViewArguments) -> ICViewInstance<ICProgressRenderModel> {

  override fun invoke(args: ICViewArguments): ICViewInstance<ICProgressRenderModel> {
    val binding = IcOrderStatusRowProgressBinding.inflate(args.inflater, args.parent, false)

    return ICViewInstance(
        view = binding.root,
        bind = ProgressBinder(binding)
    )
  }
}
