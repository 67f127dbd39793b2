/*
 * Stores every loyalty-card event into state.loyaltyCards exactly as received.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

object LoyaltyCardsTransition : Transition<ICExpressContainerFormula.Input, ICExpressContainerFormula.State, UCT<List<ICV3LoyaltyCard>>> {
    override fun TransitionContext<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>.toResult(event: UCT<List<ICV3LoyaltyCard>>): Transition.Result<ICExpressContainerFormula.State> {
        // copy changes only loyaltyCards, so each event replaces the last one, including any
        // earlier content.
        return transition(state.copy(loyaltyCards = event))
    }
}
