/*
 * Creates the list delegate that renders image recipe carousels.
 */
package com.instacart.client.recipes.ui.adapters

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICImageRecipeCarouselDelegateFactory {
    /**
     * Card width, card height and item spacing default to 168, 16 and 8 when a caller omits them.
     */
    fun createDelegate(
        cardWidth: Int = 168,
        cardHeight: Int = 16,
        itemDecorationSpacing: Int = 8
    ) : ICAdapterDelegate<*, ICImageRecipeCarouselRenderModel>
}
