/*
 * Handles a login form input event by checking the validity flags in state and, when submission is
 * allowed, choosing a recaptcha key from the loaded layout config. The outcome is one of four:
 * tracking a client-side form error, doing nothing, logging a missing key, or storing the key in
 * state with a validate effect. The Triple output is never read; only state and layoutEvent decide
 * the result.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.recaptcha.RecaptchaKey
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class ICAuthLoginEmailFormulaHandleInputTransition(
    private val layoutEvent: UCE<ICAuthLayoutOutput, ICRetryableException>,
    private val formula: ICAuthLoginEmailFormula
) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Triple<Int, Boolean, Boolean>> {
  override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
      output: Triple<Int, Boolean, Boolean>
  ): Transition.Result<ICAuthLoginEmailFormula.State> {
    val context = this
    // Both fields must have been validated at least once before a failure is tracked or a
    // submission allowed.
    val hasEverValidatedInput = context.state.hasEverValidatedEmailInput && context.state.hasEverValidatedPasswordInput
    val canSubmit = context.state.isEmailInputValid && context.state.isPasswordInputValid && hasEverValidatedInput
    val recaptchaKey = when {
      canSubmit -> {
        // The key is only looked up when submission is possible. If the layout has no content yet,
        // contentOrNull gives null, and so does the key.
        layoutEvent.contentOrNull()?.config?.recaptchaData?.let { recaptchaData ->
          val publicKey = recaptchaData.nonEnterpriseRecaptchaKey
          val enterpriseKey = recaptchaData.enterpriseRecaptchaKey
          when {
            // When enterprise is requested, only the enterprise key is used. A missing enterprise
            // key gives null with no fallback to the public key.
            recaptchaData.shouldUseEnterprise -> {
              enterpriseKey
                  ?.let { RecaptchaKey(it, true) }
            }
            publicKey != null -> {
              RecaptchaKey(publicKey, false)
            }
            else -> null
          }
        }
      }
      else -> null
    }
    return when {
      // Invalid input after both fields were validated tracks a client error with no state change.
      // For example, a valid email and an invalid password, both validated, land here.
      !canSubmit && hasEverValidatedInput -> {
        context.transition {
          formula.analytics.trackLoginFormErrorClient(ICAuthAnalyticsParams.SourceType.Email)
        }
      }
      // Fields not yet validated at least once: nothing is tracked and state stays the same.
      !canSubmit -> {
        context.none()
      }
      // Submittable but without a key: the exception is logged rather than thrown, and state is
      // left unchanged.
      recaptchaKey == null -> {
        ICLog.e(IllegalStateException("Recaptcha key is null, cannot proceed with user login authentication."))
        context.none()
      }
      else -> {
        // Only this branch changes state, storing the chosen key together with the validate
        // effect.
        context.transition(
            state = context.state.copy(recaptchaKey = recaptchaKey),
            effects = ICAuthLoginEmailFormulaHandleInputRecaptchaEffects(formula)
        )
      }
    }
  }
}
