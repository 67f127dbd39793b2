/*
 * Effects for a failed Google sign-in result; execute only records the Google form error event.
 */
package com.instacart.client.authv4.login.email

import com.instacart.formula.Effects

@JvmInline
value class ICAuthLoginEmailFormulaGoogleSsoFormErrorEffects(
  private val formula: ICAuthLoginEmailFormula
) : Effects {
  override fun execute() {
    formula.analytics.trackGoogleSsoFormError()
  }
}
