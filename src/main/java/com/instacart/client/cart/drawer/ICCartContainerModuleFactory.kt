/*
 * Holds the shared services and factories that cart container render functions draw on; the render
 * functions in this package read only resourceLocator from it.
 */
package com.instacart.client.cart.drawer

import android.content.Context
import com.instacart.client.api.ICApiServer
import com.instacart.client.containeritem.modules.items.ICDefaultItemListSectionDecorator
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula

/**
 * A plain holder with no logic: each constructor argument is a public read-only property, so it is
 * built once and handed to the render functions that need these dependencies.
 */
class ICCartContainerModuleFactory(
    val context: Context,
    val moduleDataService: ICModuleDataService,
    val containerAnalyticsService: ICContainerAnalyticsService,
    val resourceLocator: ICResourceLocator,
    val itemCarouselFactory: ICItemCarouselFactory,
    val cartItemFormula: ICCartItemFormula,
    val server: ICApiServer,
    val rowFactory: ICGeneralRowFactory,
    val freeDeliveryPlacementProvider: ICCartFreeDeliveryPlacementProvider,
    val recurringOrderBannerMemoryCache: ICCartRecurringOrderBannerProvider.MemoryCache,
    val qualityGuaranteeFormula: ICQualityGuaranteeFormula,
    val itemListSectionDecorator: ICDefaultItemListSectionDecorator
)
