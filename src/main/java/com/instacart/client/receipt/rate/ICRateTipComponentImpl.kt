/*
 * Tip component that links the tip presenter to the activity's rating-details controller.
 * setRatingDetailsController must run first: it creates the use case and binds the presenter to
 * it. Until then custom amounts are dropped, because useCase is still null.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.api.checkout.v2.tip.ICTipStep
import com.instacart.client.receipt.rate.tip.ICRateTipComponentInterface
import com.instacart.client.receipt.rate.tip.ICRateTipUseCase
import com.instacart.client.receipt.rate.tip.ICRateTipViewPresenter
import java.math.BigDecimal
import java.math.RoundingMode

internal class ICRateTipComponentImpl(
    private val activity: ICRateActivity,
    private val presenter: ICRateTipViewPresenter
) : ICRateTipComponentInterface {
    private var useCase: ICRateTipUseCase? = null

    override fun detach() {
        presenter.detach()
    }

    override fun onCustomAmountSelected(step: ICTipStep, amount: BigDecimal) {
        // The raw amount is passed on together with a two-decimal, half-up display string; for
        // example 3.456 gives "3.46" and 2.5 gives "2.50".
        useCase?.ratingDetailsController?.setTip(step, amount, amount.setScale(2, RoundingMode.HALF_UP).toPlainString())
    }

    override fun setRatingDetailsController(ratingDetailsController: ICRatingDetailsController) {
        val _useCase = ICRateTipUseCase(
            activity,
            activity,
            ratingDetailsController,
            activity.rateAnalyticsService,
            activity.orderId
        )
        useCase = _useCase

        presenter.bind(_useCase)
    }
}
