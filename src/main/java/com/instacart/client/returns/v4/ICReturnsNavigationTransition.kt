/*
 * Moves the returns flow to the step named by the event and keeps a stack of earlier steps for
 * going back.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICReturnsNavigationTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, String> {
    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: String): Transition.Result<ICReturnsFormulaV4.State> {
        val lastSteps = state.stepStack.lastOrNull()
        val lastState = state.stepBack()
        // With stack [a, b] and step c: event "b" matches the top, so the state from stepBack() is
        // used; event "d" gives stack [a, b, c] and step d; event "c" leaves the stack as it is.
        return if (lastSteps == event && lastState != null) {
            transition(lastState)
        } else {
            val updatedStepState = state.stepStack.toMutableList().apply {
                // Re-selecting the current step pushes nothing, so it never gains a duplicate
                // entry of itself here.
                if (state.step != event) {
                    add(state.step)
                }
            }
            val updatedState = state.copy(
                step = event,
                stepStack = updatedStepState
            )
            transition(updatedState)
        }
    }
}
