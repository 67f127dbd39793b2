/*
 * Creates the fragment contract for the order-issues screen from an order id, source details, a
 * skip-button flag and an optional satisfaction-flow payload. Implementations choose the concrete
 * contract type.
 */
package com.instacart.client.orderissues

import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.formula.android.FragmentContract

interface ICOrderIssuesContractFactory {
  fun contract(
      orderId: String,
      source: String,
      sourceValue: String,
      showSkipButton: Boolean,
      orSatFlowPayload: ICOrderSatisfactionFlowPayload?
  ): FragmentContract<ICOrderIssuesRenderModel>
}
