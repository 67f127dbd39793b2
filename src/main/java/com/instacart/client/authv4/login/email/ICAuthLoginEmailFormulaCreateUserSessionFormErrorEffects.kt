/*
 * Effects for a renderable create-session error; execute only records the server-side login form
 * error event.
 */
package com.instacart.client.authv4.login.email

import com.instacart.formula.Effects

@JvmInline
value class ICAuthLoginEmailFormulaCreateUserSessionFormErrorEffects(
  private val formula: ICAuthLoginEmailFormula
) : Effects {
  override fun execute() {
    formula.analytics.trackLoginFormErrorServer()
  }
}
