/*
 * Routes a transition-to-named-step action by emitting its step name on the events' move-to-step
 * channel, where the next-step router sends a branch key.
 */
package com.instacart.client.auth

import com.instacart.client.api.action.ICStepTransitionToStepActionData

internal class ICAuthFormulaActionRouterStep(
    private val events: ICAuthStateEvents
) : (ICStepTransitionToStepActionData) -> Unit {
    override fun invoke(data: ICStepTransitionToStepActionData) {
        events.onMoveToStep.accept(data.stepName)
    }
}
