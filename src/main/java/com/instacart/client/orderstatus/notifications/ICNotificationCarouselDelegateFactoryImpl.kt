/*
 * Builds the notification carousel's adapter delegate by handing the card carousel factory a list
 * of two child delegates: order status first, then post-delivery.
 */
package com.instacart.client.orderstatus.notifications

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.orderstatus.notifications.orderstatus.ICOrderStatusDelegateFactory
import com.instacart.client.orderstatus.notifications.postdelivery.ICPostDeliveryDelegateFactory
import com.instacart.client.ui.carouselcard.ICCardCarouselDelegateFactory
import com.instacart.client.ui.carouselcard.ICCarouselRenderModel

internal class ICNotificationCarouselDelegateFactoryImpl(
  private val cardCarouselDelegateFactory: ICCardCarouselDelegateFactory,
  private val postDeliveryDelegateFactory: ICPostDeliveryDelegateFactory,
  private val orderStatusDelegateFactory: ICOrderStatusDelegateFactory
) : ICNotificationCarouselDelegateFactory {
  /**
   * Each call asks all three factories again and caches nothing, so every returned delegate is
   * built from fresh calls to the child factories.
   */
  override fun createDelegate(): ICAdapterDelegate<*, ICCarouselRenderModel> {
    return cardCarouselDelegateFactory.createDelegate(
      listOf(
        orderStatusDelegateFactory.createDelegate(),
        postDeliveryDelegateFactory.createDelegate()
      )
    )
  }
}
