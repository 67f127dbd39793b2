/*
 * Moves the returns flow to a named step by updating the current step and a stack of earlier
 * steps. If the target matches the top of the stack and formula.stepBack returns a state, the
 * transition reuses that state. Otherwise it pushes the current step onto the stack and moves
 * forward. In both cases an effect then emits the resulting step on the formula's relay.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICStepTransitionToStepActionData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class NavigateToStepTransition(
    private val formula: ICReturnsFormulaV3
) : Transition<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State, ICStepTransitionToStepActionData> {
    override fun TransitionContext<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>.toResult(
        event: ICStepTransitionToStepActionData
    ): Transition.Result<ICReturnsFormulaV3.State> {
        val data = event
        // The top of the stack is the step that came right before the current one, or null when
        // the stack is empty.
        val previousStepName = state.stepStack.lastOrNull()
        // Computed before the branch and used only there; a null result forces the forward branch
        // even when the names match.
        val backState = formula.stepBack(state)
        // Navigating to the step just below the top of the stack is treated as going back.
        return if (previousStepName == data.stepName && backState != null) {
            transition(
                backState,
                effects = MoveToBackStepEffects(
                    formula = formula,
                    backState = backState
                )
            )
        } else {
            // A copy of the stack is made so the previous state's list is left unchanged.
            val stack = state.stepStack.toMutableList()
            // For example, on step B with stack [A], an event for C gives step C with stack [A,
            // B]. An event for B while already on B leaves the stack as it is, but the effect
            // still fires.
            if (state.step != data.stepName) {
                stack += state.step
            }
            transition(
                state = state.copy(
                    step = data.stepName,
                    stepStack = stack
                ),
                effects = MoveToStepEffects(
                    formula = formula,
                    data = data
                )
            )
        }
    }
}
