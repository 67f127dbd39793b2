/*
 * Effects for a successful Google sign-in. They record the Google form success first, then flow
 * complete, then login complete tagged with the Google source.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams
import com.instacart.formula.Effects

@JvmInline
value class ICAuthLoginEmailFormulaGoogleSsoSuccessEffects(
  private val formula: ICAuthLoginEmailFormula
) : Effects {
  override fun execute() {
    formula.analytics.trackGoogleSsoFormSuccess()
    formula.analytics.trackLoginFlowComplete()
    formula.analytics.trackLoginComplete(ICAuthAnalyticsParams.SourceType.GoogleSSO)
  }
}
