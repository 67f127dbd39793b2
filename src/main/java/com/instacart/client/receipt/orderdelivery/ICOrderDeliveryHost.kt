/*
 * Declares the navigation and cart actions that a host offers the order delivery screen, each
 * taking plain order or delivery ids.
 */
package com.instacart.client.receipt.orderdelivery

import android.app.Activity

interface ICOrderDeliveryHost {
  fun navigateToReportIssueScreen(activity: Activity, userViewLocation: String)
  fun navigateToChangeTipScreen(activity: Activity, orderId: String)
  fun navigateToRatingScreen(activity: Activity, orderId: String)
  fun addOrderItemsToCart(orderId: String, deliveryId: String, addToCartSource: String)
}
