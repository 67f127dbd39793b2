/*
 * Returns the step id fixed at construction and ignores the map it is given.
 */
package com.instacart.client.deliveryhandoff.v3

internal class OptionSelectedStepLambda(
  private val firstIncompleteStep: String
) : (Map<String, Any?>) -> String {
  override fun invoke(data: Map<String, Any?>): String = firstIncompleteStep
}
