/*
 * Always returns the step name given at construction and ignores the step values map it receives.
 */
package com.instacart.client.deliveryhandoff.v4

internal class ICDeliveryHandoffV4FormulaExpandFirstIncompleteStep(
  private val firstIncompleteStep: String
) : Function1<Map<String, Any>, String> {
  override fun invoke(stepValues: Map<String, Any>) = firstIncompleteStep
}
