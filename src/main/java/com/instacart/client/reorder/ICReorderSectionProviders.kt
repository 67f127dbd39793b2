/*
 * Builds the table that maps reorder module type strings to the providers that turn module data
 * into sections. The constructor holds the dependencies shared by every table, and each create
 * call builds a new table from the given configuration, router and close callback. Three types are
 * mapped: the header, the one-click module and the item list, where the item list provider is
 * built from an action router factory and an item list formula.
 */
package com.instacart.client.reorder

import android.content.Context
import androidx.collection.ArrayMap
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.modules.ICModules
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICItemDisplayPriceFactory
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.items.itemFeatureFlags
import com.instacart.client.items.quantity.ICQuantityTypeFactory
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.ICPassThroughModuleDataProvider
import com.instacart.client.reorder.providers.ICReorderItemListModuleFormula
import com.instacart.client.reorder.providers.ICReorderItemsListProvider
import com.instacart.client.reorder.providers.ICReorderOneClickProvider

/**
 * These constructor dependencies are reused by every provider set that create builds.
 */
class ICReorderSectionProviders(
    val context: Context,
    val analyticsService: ICContainerAnalyticsService,
    val host: ICReorderHost,
    val itemDisplayPriceFactory: ICItemDisplayPriceFactory,
    val saveItemHandler: ICSaveItemQuantityEffectHandler
) {
    /**
     * Each call builds a new map with new provider instances, apart from the shared header
     * provider object.
     */
    fun create(
        config: ICLoggedInAppConfiguration,
        router: ICActionRouter,
        onClose: () -> Unit
    ): ICModuleSectionProviders = ICModuleSectionProviders(
        typeToProviderMap = ArrayMap<String, ICModuleSectionProvider<*>>().apply {
            // The header type maps to the single ICPassThroughModuleDataProvider object rather
            // than a new instance.
            put(ICModules.TYPE_SHOPPING_LIST_REORDER_HEADER.type, ICPassThroughModuleDataProvider)
            // Only this provider receives onClose.
            put(
                ICModules.TYPE_SHOPPING_LIST_REORDER_ONE_CLICK.type,
                ICReorderOneClickProvider(context, host, analyticsService, onClose)
            )
            // The router is wrapped together with the analytics service for item actions, and
            // quantity types are built from the item feature flags in the logged-in configuration
            // passed to create.
            put(
                ICModules.TYPE_SHOPPING_LIST_ITEMS_LIST.type,
                ICReorderItemsListProvider(
                    actionRouterFactory = ICModuleActionRouterFactory(router, analyticsService),
                    formula = ICReorderItemListModuleFormula(
                        appContext = context,
                        host = host,
                        analyticsService = analyticsService,
                        itemDisplayPriceFactory = itemDisplayPriceFactory,
                        saveItemHandler = saveItemHandler,
                        quantityTypeFactory = ICQuantityTypeFactory(config.itemFeatureFlags())
                    )
                )
            )
        }
    )
}
