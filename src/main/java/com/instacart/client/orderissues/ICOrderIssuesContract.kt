/*
 * Declares what every order-issues fragment contract must supply: the order id, the source the
 * flow started from, whether a skip button shows, and an optional satisfaction-flow payload.
 */
package com.instacart.client.orderissues

import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.formula.android.FragmentContract

abstract class ICOrderIssuesContract : FragmentContract<ICOrderIssuesRenderModel>() {
  abstract val source: String
  abstract val showSkipButton: Boolean
  abstract val orderId: String
  abstract val orSatFlowPayload: ICOrderSatisfactionFlowPayload?
}
