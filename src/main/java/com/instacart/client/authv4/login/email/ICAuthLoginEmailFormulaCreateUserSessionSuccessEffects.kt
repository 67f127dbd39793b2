/*
 * Effects for a successful create-session response. They hand the access token and guest flag to
 * the caller's callback, then record three analytics events in a fixed order: form success, flow
 * complete and login complete with the email source.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionResponse
import com.instacart.formula.Effects

class ICAuthLoginEmailFormulaCreateUserSessionSuccessEffects(
  private val input: ICAuthLoginEmailFormula.Input,
  private val response: ICAuthLoginCreateUserSessionResponse,
  private val formula: ICAuthLoginEmailFormula
) : Effects {
  override fun execute() {
    // The token is passed to the caller before any tracking call is made.
    input.proceedToLoggedInExperience.invoke(response.authAccessToken, input.isGuest)
    formula.analytics.trackLoginFormSuccess()
    formula.analytics.trackLoginFlowComplete()
    formula.analytics.trackLoginComplete(ICAuthAnalyticsParams.SourceType.Email)
  }
}
