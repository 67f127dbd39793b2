/*
 * Forwards only the step of each transition to events.onMoveToStep; all other transition data is
 * dropped.
 */
package com.instacart.client.auth

import com.instacart.client.api.action.ICStepTransitionData

internal class CreateRenderLoopMoveToStep(
    private val events: ICAuthStateEvents
) : (ICStepTransitionData) -> Unit {
    override fun invoke(data: ICStepTransitionData) {
        events.onMoveToStep.accept(data.step)
    }
}
