/*
 * A Formula transition for the dismissal button shown when the logged-in account cannot redeem the
 * coupon. Within one transition it first tracks the cancel-button event when the data has one,
 * then closes the screen through the input.
 */
package com.instacart.client.couponredemption

import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

private class IneligibleDismissButtonTransition<Input, State, Event>(
    val data: ICCouponRedemptionData.LoggedInWithIneligibleAccount,
    val input: ICCouponRedemptionFormula.Input,
    val analytics: ICLayoutAnalytics,
) : Transition<Input, State, Unit> {

    override fun TransitionContext<Input, State>.toResult(from: Unit): Transition.Result<State> {
        return transition {
            data.tracking.cancelButtonTapped?.let { tapped ->
                analytics.track(tapped)
            }
            this@IneligibleDismissButtonTransition.input.closeScreen.invoke()
        }
    }
}
