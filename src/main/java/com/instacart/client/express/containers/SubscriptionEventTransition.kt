package com.instacart.client.express.containers

import com.instacart.client.api.express.modules.ICBaseExpressResponse
import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.client.starmarket.R
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

/**
 * The result of a subscription request sent from the page: a response runs the membership update
 * (its notification and follow-up action), and a refused request shows the generic error, as the
 * other subscription screens do, on the page whose action led to it alone (every open page hears it).
 */
internal class SubscriptionEventTransition(
    private val formula: ICExpressContainerFormula
) : Transition<ICExpressContainerFormula.Input, ICExpressContainerFormula.State, UCT<out ICBaseExpressResponse<out ICRxNetworkRequest<out ICBaseExpressResponse<*>>>>> {
    override fun TransitionContext<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>.toResult(event: UCT<out ICBaseExpressResponse<out ICRxNetworkRequest<out ICBaseExpressResponse<*>>>>): Transition.Result<ICExpressContainerFormula.State> {
        return when {
            event.isLoading() -> transition(state.copy(subscriptionEvent = event))
            event.isContent() -> transition(state.copy(subscriptionEvent = event), UpdateExpressMembership(formula, this, event))
            ICExpressSubscriptionEvents.sender !== input -> transition(state.copy(subscriptionEvent = event))
            else -> transition(state.copy(subscriptionEvent = event)) {
                ICExpressSubscriptionEvents.sender = null
                input.showAndroidToast(formula.resourceLocator.getString(R.string.il__text_generic_error))
            }
        }
    }
}
