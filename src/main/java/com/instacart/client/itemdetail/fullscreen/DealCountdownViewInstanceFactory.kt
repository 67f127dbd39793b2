/*
 * Builds a countdown row view: inflates the row binding without attaching it to the parent,
 * creates a timer controller for its root view, and returns a view instance whose bind step is a
 * binder holding both.
 */
package com.instacart.client.itemdetail.fullscreen

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICTimerController
import com.instacart.client.item.details.databinding.IcItemdetailRowDealCountdownBinding

class DealCountdownViewInstanceFactory :
    (ICViewArguments) -> ICViewInstance<ICDealCountdownAdapterDelegateFactory.RenderModel> {

    override fun invoke(build: ICViewArguments): ICViewInstance<ICDealCountdownAdapterDelegateFactory.RenderModel> {
        val view = IcItemdetailRowDealCountdownBinding.inflate(
            build.inflater,
            build.parent,
            false
        )
        // Each inflated row gets its own controller.
        val timerController = ICTimerController(view.root)
        return ICViewInstance(view.root, null, bind = DealCountdownBinder(view, timerController))
    }
}
