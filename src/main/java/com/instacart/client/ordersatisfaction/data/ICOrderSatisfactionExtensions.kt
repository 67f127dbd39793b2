/*
 * Reads the experiment variant nested under order feedback, where any missing link in that chain
 * yields null.
 */
package com.instacart.client.ordersatisfaction.data

import com.instacart.client.ordersatisfaction.OrderSatisfactionQuery

fun ICOrderSatisfactionDataFormula.Data.getVariant(): String? {
  val variant = orderSatisfaction.orderFeedback?.viewSection?.experimentVariant
  return variant
}

/**
 * Control if:
 * 1. null
 * 2. "control"
 * 3. blank string
 */
fun OrderSatisfactionQuery.Data.isControl(): Boolean {
  // Mapping null to an empty string lets the isBlank check treat it as control too.
  val variant = orderFeedback?.viewSection?.experimentVariant ?: ""
  return variant.isBlank() || variant == "control"
}
