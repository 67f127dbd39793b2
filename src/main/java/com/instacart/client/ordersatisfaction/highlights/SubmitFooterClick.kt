/*
 * Provides a click callback that passes the query data captured at construction to the formula's
 * onSubmit.
 */
package com.instacart.client.ordersatisfaction.highlights

import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery

private class SubmitFooterClick(
  private val functions: ICOrderSatisfactionHighlightsFormula.Functions,
  private val data: OrderSatisfactionHighlightsQuery.Data
) : (() -> Unit) {
  override fun invoke() {
    functions.onSubmit(data)
  }
}
