/*
 * Routes a next-step transition action by emitting only its branch key on the events' next-step
 * channel.
 */
package com.instacart.client.auth

import com.instacart.client.api.action.ICStepTransitionToNextActionData

internal class ICAuthFormulaActionRouterNextStep(
    private val events: ICAuthStateEvents
) : (ICStepTransitionToNextActionData) -> Unit {
    override fun invoke(data: ICStepTransitionToNextActionData) {
        events.onMoveToNextStep.accept(data.branchKey)
    }
}
