/*
 * Turns each result of the confirmation request into a state change and a side effect. Loading
 * results change nothing, while content or an error clears submitConfirmation and runs
 * ConfirmationSuccessEffects or ConfirmationErrorEffects.
 */
package com.instacart.client.orderissues.confirmation

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderissues.ConfirmationCtaQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

class ConfirmationCtaTransition(
    private val formula: ICOrderIssuesConfirmationFormula
) : Transition<ICOrderIssuesConfirmationFormula.Input, ICOrderIssuesConfirmationFormula.State, UCE<ConfirmationCtaQuery.ConfirmationCta, ICRetryableException>> {
    override fun TransitionContext<ICOrderIssuesConfirmationFormula.Input, ICOrderIssuesConfirmationFormula.State>.toResult(
        output: UCE<ConfirmationCtaQuery.ConfirmationCta, ICRetryableException>
    ): Transition.Result<ICOrderIssuesConfirmationFormula.State> {
        return when (val type = output.asLceType()) {
            is Type.Loading.UnitType -> {
                none()
            }
            is Type.Content -> {
                // Clearing the flag drops ConfirmationCtaStream from the formula's updates, which
                // ends the request and the button's loading state; the effects get this context,
                // so they read the input when they run.
                transition(
                    ICOrderIssuesConfirmationFormula.State(submitConfirmation = false),
                    ConfirmationSuccessEffects(this, type.value)
                )
            }
            is Type.Error -> {
                // Same reset as on success, so the user can tap again after the error toast.
                transition(
                    ICOrderIssuesConfirmationFormula.State(submitConfirmation = false),
                    ConfirmationErrorEffects(this, formula, type.value)
                )
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
