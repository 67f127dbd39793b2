/*
 * Bundles the chosen order action with the delivery data it applies to and an optional analytics
 * source.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusAnalytics

data class ICActionPayload(
  val variant: OrdersOrderAction,
  val data: DeliveryQuery.Data,
  val analyticsSource: ICOrderStatusAnalytics.AnalyticsSource?
)
