/*
 * Generic transition that works for any input, state and event type. It ignores the event and
 * schedules DeliveryRefreshTriggerEffects for the formula it holds.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class DeliveryRefreshTriggerTransition<Input, State, Event>(
    private val formula: ICOrderStatusFormula
) : Transition<Input, State, Event> {

    override fun TransitionContext<Input, State>.toResult(event: Event): Transition.Result<State> {
        return transition(DeliveryRefreshTriggerEffects(formula))
    }
}
