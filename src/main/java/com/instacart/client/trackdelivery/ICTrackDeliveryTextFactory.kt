/*
 * Declares the strings for the tracking screen title and the delivery estimate, built from an
 * order.
 */
package com.instacart.client.trackdelivery

import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery

interface ICTrackDeliveryTextFactory {
  fun screenTitle(order: ICOrder, defaultTitle: String): String

  fun deliveryEstimate(order: ICOrder, orderDelivery: ICOrderDelivery?): String
}
