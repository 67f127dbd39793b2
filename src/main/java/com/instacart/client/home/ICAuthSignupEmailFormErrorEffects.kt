package com.instacart.client.home

import com.instacart.client.authv4.signup.email.ICAuthSignupEmailFormula
import com.instacart.formula.Effects

/**
 * Tracks a client side form error on the email signup form
 */
class ICAuthSignupEmailFormErrorEffects(private val formula: ICAuthSignupEmailFormula) : Effects {
  /**
   * Only logs the client form error event; no state or input callback is touched.
   */
  override fun execute() {
    formula.analytics.trackFormErrorClient()
  }
}
