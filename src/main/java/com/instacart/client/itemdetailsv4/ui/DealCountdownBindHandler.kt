/*
 * Binds a deal countdown row. Each bind sets the fixed "offer ends in" label, then starts the
 * timer controller with a one-second setting and a tick action that writes the remaining time. The
 * binding must be the countdown layout and the model must be a countdown render model, or the
 * casts throw.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.ICTimerController
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4DealCountdownBinding
import com.instacart.client.starmarket.R
import java.util.concurrent.TimeUnit

class DealCountdownBindHandler(
    private val binding: ViewBinding,
    private val timerController: ICTimerController
) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        val countdownModel = model as ICDealCountdownRenderModel
        val countdownBinding = binding as IcItemDetailV4DealCountdownBinding
        countdownBinding.label.text = countdownBinding.root.context.getString(R.string.ic__item_details_countdown_offer_ends_in)
        // The tick action keeps this binding and model, and it parses endsAt again on every run.
        timerController.startTimer(
            1L,
            TimeUnit.SECONDS,
            DealCountdownTickAction(countdownBinding, countdownModel)
        )
    }
}
