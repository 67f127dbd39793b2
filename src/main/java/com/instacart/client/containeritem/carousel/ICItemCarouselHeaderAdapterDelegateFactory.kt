/*
 * Declares a source of adapter delegates for ICItemSectionHeaderRenderModel rows, leaving the
 * holder type as a wildcard.
 */
package com.instacart.client.containeritem.carousel

import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderRenderModel
import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICItemCarouselHeaderAdapterDelegateFactory {

    fun createDelegate(): ICAdapterDelegate<*, ICItemSectionHeaderRenderModel>
}
