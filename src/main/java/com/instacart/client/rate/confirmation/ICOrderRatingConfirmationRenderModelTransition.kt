package com.instacart.client.rate.confirmation

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.rating.ICRatingsConfirmationData
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class ICOrderRatingConfirmationRenderModelTransition<Input : Any, State : Any, Event : Any>(
    val state: UCT<ICComputedModule<ICRatingsConfirmationData>>,
    val generator: ICOrderRatingConfirmationRenderModelGenerator
) : Transition<Input, State, ICAction> {

    /**
     * Each ICAction is routed through the generator's action router as an effect; the state is
     * left unchanged.
     */
    override fun TransitionContext<Input, State>.toResult(action: ICAction): Transition.Result<State> {
        return transition { generator.actionRouter?.route(action) }
    }
}
