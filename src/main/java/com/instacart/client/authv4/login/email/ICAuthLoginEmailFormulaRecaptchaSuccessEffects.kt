/*
 * Effects for a successful recaptcha check; execute only records the recaptcha success event.
 */
package com.instacart.client.authv4.login.email

import com.instacart.formula.Effects

@JvmInline
value class ICAuthLoginEmailFormulaRecaptchaSuccessEffects(
  private val formula: ICAuthLoginEmailFormula
) : Effects {
  override fun execute() {
    formula.analytics.trackRecaptchaSuccess()
  }
}
