package com.instacart.client.rate.confirmation

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.rating.ICRatingsConfirmationData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.orderstatus.actions.ICActionHandlerEffect
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class ICOrderRatingConfirmationRenderModelTransition<Input : Any, State : Any, Event : Any>(
    val state: UCT<ICComputedModule<ICRatingsConfirmationData>>,
    val generator: ICOrderRatingConfirmationRenderModelGenerator
) : Transition<Input, State, ICAction> {

    /**
     * Each ICAction is handed to one ICActionHandlerEffect with the current module state, the
     * generator and this transition context.
     */
    override fun TransitionContext<Input, State>.toResult(action: ICAction): Transition.Result<State> {
        return transition(ICActionHandlerEffect(state, generator, action, this))
    }
}
