/*
 * Declares the contract for building the adapter delegate that renders notification carousel
 * render models.
 */
package com.instacart.client.orderstatus.notifications

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ui.carouselcard.ICCarouselRenderModel

interface ICNotificationCarouselDelegateFactory {
  fun createDelegate(): ICAdapterDelegate<*, ICCarouselRenderModel>
}
