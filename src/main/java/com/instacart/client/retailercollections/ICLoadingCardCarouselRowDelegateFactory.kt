/*
 * Declares how to obtain the adapter delegate that renders ICLoadingCardCarouselRowRenderModel
 * rows.
 */
package com.instacart.client.retailercollections

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICLoadingCardCarouselRowDelegateFactory {
  fun createDelegate(): ICAdapterDelegate<*, ICLoadingCardCarouselRowRenderModel>
}
