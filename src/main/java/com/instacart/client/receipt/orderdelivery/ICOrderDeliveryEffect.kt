/*
 * Side effects an order delivery reducer can request: fetching or cancelling an order, saving
 * delivery instructions with or without the unattended opt-in, and reporting page performance
 * timing.
 */
package com.instacart.client.receipt.orderdelivery

import com.instacart.client.performance.ICElapsedTimeTracker

sealed class ICOrderDeliveryEffect {
  class FetchOrder(
      val orderId: String
  ) : ICOrderDeliveryEffect()

  class CancelOrder(
      val orderUuid: String?
  ) : ICOrderDeliveryEffect()

  class SaveDeliveryInstructions(
      val text: String
  ) : ICOrderDeliveryEffect()

  class SaveDeliveryInstructionsWithUnattended(
      val text: CharSequence,
      val isOptedInForUnattended: Boolean
  ) : ICOrderDeliveryEffect()

  class FirePagePerformanceAnalytics(
      val elapsedTime: ICElapsedTimeTracker
  ) : ICOrderDeliveryEffect()
}
