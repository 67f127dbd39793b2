/*
 * Provides a retry callback that submits the highlights again from the content of the held state.
 */
package com.instacart.client.ordersatisfaction.highlights

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery
import com.pelvora.lce.UCE

private class RetryableResubmit(
  private val content: UCE<OrderSatisfactionHighlightsQuery.Data, ICRetryableException>,
  private val functions: ICOrderSatisfactionHighlightsFormula.Functions
) : (() -> Unit) {
  override fun invoke() {
    // When that state holds no content, onSubmit is skipped and only an error is logged.
    content.contentOrNull()?.let {
      functions.onSubmit(it)
    } ?: ICLog.e("missing data on resubmit")
  }
}
