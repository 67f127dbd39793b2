/*
 * Holds an optional message and an optional order-satisfaction payload as one immutable value.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload

data class ICOrderIssuesFlowComplete(
  val message: String?,
  val orSatFlowPayload: ICOrderSatisfactionFlowPayload?
)
