/*
 * Bundles the home, order history and order status visibility use cases with relays for manual
 * update signals and finished-rating delivery and order ids; each BehaviorRelay replays its latest
 * value to new subscribers.
 */
package com.instacart.client.ordersatisfaction.data

import com.instacart.client.home.ICHomeShowingUseCase
import com.instacart.client.home.ICOrderHistoryShowingUseCase
import com.instacart.client.orderstatus.trigger.ICOrderStatusVisibleUseCase
import com.jakewharton.rxrelay3.BehaviorRelay

class ICOrderSatisfactionUpdateTrigger(
  internal val homeUseCase: ICHomeShowingUseCase,
  internal val orderHistoryUseCase: ICOrderHistoryShowingUseCase,
  internal val orderStatusUseCase: ICOrderStatusVisibleUseCase
) {

  val manualTriggerRelay = BehaviorRelay.create<Unit>()

  val ratingFinishedDeliveryIdRelay = BehaviorRelay.create<String>()
  val ratingFinishedOrderIdRelay = BehaviorRelay.create<String>()
}
