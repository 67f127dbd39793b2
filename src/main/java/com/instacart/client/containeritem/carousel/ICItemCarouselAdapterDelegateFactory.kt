/*
 * Declares how callers obtain a carousel adapter delegate for ICItemCarouselRenderModel rows,
 * given the count of items to prefetch, the item width, and whether the ids layout is used, which
 * defaults to false.
 */
package com.instacart.client.containeritem.carousel

import android.widget.FrameLayout
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

interface ICItemCarouselAdapterDelegateFactory {

  fun createCarouselDelegate(
      itemCount: Int,
      itemWidth: Int,
      isIdsEnabled: Boolean = false
  ): ICAdapterDelegate<ILSimpleViewHolder<FrameLayout>, ICItemCarouselRenderModel>
}
