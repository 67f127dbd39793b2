/*
 * Creates a new ICItemCarouselHeaderAdapterDelegate on every createDelegate call, typed to render
 * ICItemSectionHeaderRenderModel items.
 */
package com.instacart.client.containeritem.carousel

import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderRenderModel
import com.instacart.client.core.recycler.ICAdapterDelegate

class ICItemCarouselHeaderAdapterDelegateFactoryImpl : ICItemCarouselHeaderAdapterDelegateFactory {
  override fun createDelegate(): ICAdapterDelegate<*, ICItemSectionHeaderRenderModel> {
    return ICItemCarouselHeaderAdapterDelegate()
  }
}
