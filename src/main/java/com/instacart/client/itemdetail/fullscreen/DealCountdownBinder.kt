/*
 * Renders a deal-countdown row: sets the label, then starts the timer controller with a one-second
 * unit and a tick action that writes the remaining time.
 */
package com.instacart.client.itemdetail.fullscreen

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.ICTimerController
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.item.details.databinding.IcItemdetailRowDealCountdownBinding
import java.util.concurrent.TimeUnit

class DealCountdownBinder(
    private val binding: ViewBinding,
    private val timerController: ICTimerController
) : (ICDealCountdownAdapterDelegateFactory.RenderModel) -> Unit {

    override fun invoke(model: ICDealCountdownAdapterDelegateFactory.RenderModel) {
        // Smart-casts the binding; any other binding type throws ClassCastException here.
        binding as IcItemdetailRowDealCountdownBinding

        binding.label.setFormattedText(model.label)

        this.timerController.startTimer(1,
            TimeUnit.SECONDS,
            DealCountdownTickAction(binding, model)
        )
    }
}
