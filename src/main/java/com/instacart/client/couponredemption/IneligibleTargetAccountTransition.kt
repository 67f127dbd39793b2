/*
 * A Formula transition for tapping the target account when the current account cannot redeem the
 * coupon. It tracks the target-account event if present, runs the supplied storePendingCouponToken
 * callback, then closes the screen. Unlike the generator's inline handler for the same tap, it
 * ends with closeScreen rather than logout.
 */
package com.instacart.client.couponredemption

import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

private class IneligibleTargetAccountTransition<Input, State, Event>(
    val data: ICCouponRedemptionData.LoggedInWithIneligibleAccount,
    val storePendingCouponToken: () -> Unit,
    val input: ICCouponRedemptionFormula.Input,
    val analytics: ICLayoutAnalytics,
) : Transition<Input, State, Unit> {

    override fun TransitionContext<Input, State>.toResult(from: Unit): Transition.Result<State> {
        return transition {
            data.tracking.targetAccountTapped?.let { tapped ->
                analytics.track(tapped)
            }
            // Keep the coupon so it can be redeemed after switching accounts.
            storePendingCouponToken()
            this@IneligibleTargetAccountTransition.input.closeScreen.invoke()
        }
    }
}
