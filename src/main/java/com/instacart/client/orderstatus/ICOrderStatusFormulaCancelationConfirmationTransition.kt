/*
 * Handles a cancelation-confirmation result by deciding whether to fall back to the control
 * experience, storing the result in state and adjusting the confirmation-dialog flag. The emitted
 * value is ignored, and every decision uses the LCE given to the constructor. The fallback flag,
 * input and captured state are passed to an ICSearchRecipesFormulaEvaluateCardsLambda effect.
 */
package com.instacart.client.orderstatus

import com.instacart.client.logging.ICLog
import com.instacart.client.search.recipes.ICSearchRecipesFormulaEvaluateCardsLambda
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

internal class ICOrderStatusFormulaCancelationConfirmationTransition(
    private val cancelationConfirmationLce: UCT<CancelationConfirmationQuery.CancellationConfirmation>?,
    private val state: ICOrderStatusFormula.State,
    private val input: ICOrderStatusFormula.Input,
) : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, UCT<*>> {

    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(
        value: UCT<*>
    ): Transition.Result<ICOrderStatusFormula.State> {
        val state = this@ICOrderStatusFormulaCancelationConfirmationTransition.state
        val input = this@ICOrderStatusFormulaCancelationConfirmationTransition.input

        // True when the confirmation data is missing or failed to load, so the control experience is used
        val useControlExperience: Boolean = cancelationConfirmationLce?.let { lce ->
            when (val type = lce.asLceType()) {
                is Type.Loading.UnitType -> false
                is Type.Content -> type.value == null
                is Type.Error.ThrowableType -> {
                    // Only this error branch and a Content with a null value pick the control
                    // experience. A null LCE or Loading leaves it false.
                    ICLog.e(type.value, "CancelationConfirmation data in error, defaulting to control experience")
                    true
                }

                else -> throw IllegalStateException("this should not happen: $type")
            }
        } ?: false

        // Example: with Loading, the flag is false, so the dialog setting is kept as it was. With
        // null Content, the flag is true, so the dialog is forced off.
        val showBodyDialog = !useControlExperience && state.showCancelConfirmationDialog

        // The effect receives the state from before this transition, not the copy holding the new
        // LCE and dialog flag.
        return transition(
            state.copy(
                cancelConfirmationLce = cancelationConfirmationLce,
                showCancelConfirmationDialog = showBodyDialog
            ),
            ICSearchRecipesFormulaEvaluateCardsLambda(
                useControlExperience,
                input,
                state,
            )
        )
    }
}
