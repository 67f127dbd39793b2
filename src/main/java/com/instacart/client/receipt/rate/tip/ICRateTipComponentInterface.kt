/*
 * Declares what a rate-tip component exposes: handling a custom tip amount for a tip step,
 * receiving a rating details controller, and detaching.
 */
package com.instacart.client.receipt.rate.tip

import com.instacart.client.api.checkout.v2.tip.ICTipStep
import com.instacart.client.receipt.rate.ICRatingDetailsController
import java.math.BigDecimal

interface ICRateTipComponentInterface {

    fun onCustomAmountSelected(step: ICTipStep, customTip: BigDecimal)

    fun setRatingDetailsController(controller: ICRatingDetailsController)

    fun detach()
}
