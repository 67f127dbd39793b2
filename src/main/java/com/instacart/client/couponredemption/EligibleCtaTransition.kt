/*
 * A Formula transition for the closing button shown to an eligible account. Inside one transition
 * it tracks the CTA event if the data carries one, then closes the screen. The
 * `this@EligibleCtaTransition` label selects the class's own input property, not an `input`
 * reachable through the transition context receiver.
 */
package com.instacart.client.couponredemption

import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

private class EligibleCtaTransition<Input, State, Event>(
    val data: ICCouponRedemptionData.LoggedInWithEligibleAccount,
    val input: ICCouponRedemptionFormula.Input,
    val analytics: ICLayoutAnalytics,
) : Transition<Input, State, Unit> {

    override fun TransitionContext<Input, State>.toResult(from: Unit): Transition.Result<State> {
        return transition {
            data.tracking.ctaTapped?.let { tapped ->
                analytics.track(tapped)
            }
            this@EligibleCtaTransition.input.closeScreen.invoke()
        }
    }
}
