/*
 * Declares how a carousel list provider is built from feature flags, a row factory and a section
 * decorator.
 */
package com.instacart.client.containeritem.modules.items.carousel

import com.instacart.client.containeritem.modules.items.ICItemsListSectionProvider
import com.instacart.client.containeritem.modules.items.ICItemsListSectionProviderDecorator
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.views.ICGeneralRowFactory

interface ICItemCarouselFactory {
    /**
     * Which of the flags shape the returned provider is left to each implementation.
     */
    fun listProvider(
        edgeToEdge: ICItemFeatureFlags,
        rowFactory: ICGeneralRowFactory,
        decorator: ICItemsListSectionProviderDecorator
    ): ICItemsListSectionProvider
}
