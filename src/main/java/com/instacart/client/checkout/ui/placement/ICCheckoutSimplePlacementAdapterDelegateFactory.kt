package com.instacart.client.checkout.ui.placement

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * The delegate of the checkout's simple placement rows (a message on a coloured background).
 */
internal object ICCheckoutSimplePlacementAdapterDelegateFactory {
  fun createDelegate(): ICItemDelegate<ICCheckoutSimplePlacementRenderModel> =
    ICAdapterDelegate.builder(ICCheckoutSimplePlacementRenderModel::class.java).build(ICCheckoutSimplePlacementViewBuilder())
}
