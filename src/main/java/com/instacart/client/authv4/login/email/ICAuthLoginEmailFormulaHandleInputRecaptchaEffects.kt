/*
 * Effects for when a submittable form has a recaptcha key chosen; execute only records the
 * recaptcha validate event.
 */
package com.instacart.client.authv4.login.email

import com.instacart.formula.Effects

@JvmInline
value class ICAuthLoginEmailFormulaHandleInputRecaptchaEffects(
  private val formula: ICAuthLoginEmailFormula
) : Effects {
  override fun execute() {
    formula.analytics.trackRecaptchaValidate()
  }
}
