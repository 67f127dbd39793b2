/*
 * Declares a factory that combines delegates for individual carousel cards into one item delegate
 * that renders a whole carousel model.
 */
package com.instacart.client.ui.carouselcard

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICCardCarouselDelegateFactory {
  /**
   * The `in T` bound also accepts delegates written for a supertype of T.
   */
  fun <T : ICCarouselCard<*>> createDelegate(delegates: List<ICAdapterDelegate<*, in T>>): ICItemDelegate<ICCarouselRenderModel>
}
