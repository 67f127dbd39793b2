package com.instacart.client.deliveryhandoff.v4

internal class ICDeliveryHandoffV4FormulaOnOptionSelectedUpdatedState1(
  private val firstIncompleteStep: String
) : Function1<Map<String, Any>, String> {
  /**
   * Ignores the map and always yields the step captured at construction.
   */
  override fun invoke(it: Map<String, Any>) = firstIncompleteStep
}
