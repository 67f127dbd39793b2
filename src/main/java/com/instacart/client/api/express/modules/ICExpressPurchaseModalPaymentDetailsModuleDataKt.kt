/*
 * Resolves the shown plan: a non-null client choice overrides the server's pick, and an unmatched
 * id gives Plan.EMPTY.
 */
package com.instacart.client.api.express.modules

fun ICExpressPurchaseModalPaymentDetailsModuleData.selectedPlan(clientSelectedPlanId: String?): ICExpressPurchaseModalPaymentDetailsModuleData.Plan {
  val planId = clientSelectedPlanId ?: serverSelectedPlanId
  return allPlans.firstOrNull { it.planId == planId } ?: ICExpressPurchaseModalPaymentDetailsModuleData.Plan.EMPTY
}
