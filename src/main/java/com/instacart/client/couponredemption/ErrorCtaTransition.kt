/*
 * A Formula transition for the error state's closing button. Its only effect is closing the screen
 * through the input, and it tracks no analytics event.
 */
package com.instacart.client.couponredemption

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

private class ErrorCtaTransition<Input, State, Event>(
    val input: ICCouponRedemptionFormula.Input,
) : Transition<Input, State, Unit> {

    override fun TransitionContext<Input, State>.toResult(from: Unit): Transition.Result<State> {
        return transition {
            this@ErrorCtaTransition.input.closeScreen.invoke()
        }
    }
}
