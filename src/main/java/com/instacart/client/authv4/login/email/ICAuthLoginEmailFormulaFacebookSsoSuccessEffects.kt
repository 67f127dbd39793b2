/*
 * Effects for a successful Facebook sign-in. They record the Facebook form success, then the
 * general flow-complete event, then login complete tagged with the Facebook source.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams
import com.instacart.formula.Effects

@JvmInline
value class ICAuthLoginEmailFormulaFacebookSsoSuccessEffects(
  private val formula: ICAuthLoginEmailFormula
) : Effects {
  override fun execute() {
    formula.analytics.trackFacebookSsoFormSuccess()
    formula.analytics.trackLoginFlowComplete()
    formula.analytics.trackLoginComplete(ICAuthAnalyticsParams.SourceType.FacebookSSO)
  }
}
