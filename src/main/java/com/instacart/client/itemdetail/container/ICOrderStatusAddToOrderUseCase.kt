/*
 * Groups what add-to-order handling shares: the processor and resource locator used by
 * ICOrderStatusAddToOrderConsumer, plus three relays. addToCurrentOrder carries each request,
 * toastRelay carries messages to show, and triggeredActionRelay carries actions that come from
 * failed requests.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.action.ICAction
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.itemdetail.ICOrderItemUpdateNodeProvider
import com.instacart.client.itemdetail.ICOrderItemUpdateProcessor
import com.jakewharton.rxrelay3.PublishRelay

class ICOrderStatusAddToOrderUseCase(
  val orderItemUpdateProcessor: ICOrderItemUpdateProcessor,
  val resourceLocator: ICResourceLocator,
  val nodeProvider: ICOrderItemUpdateNodeProvider,
) {
  val toastRelay = PublishRelay.create<String>()
  val triggeredActionRelay = PublishRelay.create<ICAction>()
  val addToCurrentOrder = PublishRelay.create<ICOrderStatusAddToOrderDataQty>()
}
