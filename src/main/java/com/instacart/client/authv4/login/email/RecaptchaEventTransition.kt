/*
 * Maps recaptcha prompt results into login state. Loading changes nothing. A token marks recaptcha
 * as verified, stores the token so LoginEmailUpdates can start the session request, and runs the
 * success effects. A throwable records its message as recaptchaError. Both outcomes clear
 * recaptchaKey, so the prompt stream is no longer registered.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.logging.ICLog
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

internal class RecaptchaEventTransition(
    private val formula: ICAuthLoginEmailFormula
) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, UCT<String>> {
    override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
        event: UCT<String>
    ): Transition.Result<ICAuthLoginEmailFormula.State> {
        return when(val lce = event.asLceType()) {
            is Type.Loading.UnitType -> {
                none()
            }
            is Type.Content -> {
                transition(
                    state.copy(
                        isRecaptchaVerified = true,
                        recaptchaKey = null,
                        recaptchaToken = lce.value
                    ),
                    ICAuthLoginEmailFormulaRecaptchaSuccessEffects(formula)
                )
            }
            is Type.Error.ThrowableType -> {
                val throwable = lce.value
                ICLog.i(throwable, "Recaptcha verification failed.")
                return transition(state.copy(
                    recaptchaError = throwable.message,
                    recaptchaKey = null
                ))
            }
            else -> throw IllegalStateException("this should not happen: $lce")
        }
    }
}
