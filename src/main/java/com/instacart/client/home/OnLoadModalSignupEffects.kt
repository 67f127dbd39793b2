/*
 * Effect that records the start of the signup flow through the email signup formula's analytics.
 */
package com.instacart.client.home

import com.instacart.client.authv4.signup.email.ICAuthSignupEmailFormula
import com.instacart.formula.Effects

class OnLoadModalSignupEffects(
    private val formula: ICAuthSignupEmailFormula
) : Effects {
  override fun execute() {
    formula.analytics.trackSignupFlowStart()
  }
}
