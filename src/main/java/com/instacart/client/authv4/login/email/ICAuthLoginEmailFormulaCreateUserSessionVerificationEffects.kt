/*
 * Effects for a create-session error that requires verification. They record that event, then pass
 * the email text from the held transition context's state to the challenge-verification navigation
 * callback.
 */
package com.instacart.client.authv4.login.email

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICAuthLoginEmailFormulaCreateUserSessionVerificationEffects(
  private val formula: ICAuthLoginEmailFormula,
  private val input: ICAuthLoginEmailFormula.Input,
  private val context: TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>
) : Effects {
  override fun execute() {
    formula.analytics.trackEmailFormErrorRequiresVerification()
    input.navigateToChallengeVerification.invoke(context.state.emailInputText)
  }
}
