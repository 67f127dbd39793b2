/*
 * Gives the item detail screen an item manager factory, taken from an item module component that
 * is newly built on each call. Feature flags come from the logged-in configuration given by the
 * caller, while the router, row factory and section decorator are fixed at construction. Module
 * state starts empty, the item context is cart, latency reporting is off, and order item update
 * actions are sent to the main router's action router.
 */
package com.instacart.client.main.di

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.modules.items.DaggerICItemModuleComponent
import com.instacart.client.containeritem.modules.items.ICDefaultItemListSectionDecorator
import com.instacart.client.containeritem.modules.items.ICItemModuleComponent
import com.instacart.client.containeritem.modules.items.core.ICItemLatencyCallback
import com.instacart.client.containeritem.modules.items.core.ICItemManagerFactory
import com.instacart.client.itemdetail.container.ICItemDetailItemsManagerFactory
import com.instacart.client.items.itemFeatureFlags
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICMainRouter
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.views.ICGeneralRowFactory

class ICItemManagerFactoryImpl(
    private val dependencies: ICItemModuleComponent.Dependencies,
    private val mainRouter: ICMainRouter,
    private val generalRowFactory: ICGeneralRowFactory,
    private val sectionDecorator: ICDefaultItemListSectionDecorator
) : ICItemDetailItemsManagerFactory {

    override fun itemsManagerFactory(config: ICLoggedInAppConfiguration): ICItemManagerFactory {
        // Positional and named arguments are mixed here. The unnamed ones bind by position, so
        // reordering them changes which parameter they fill.
        return DaggerICItemModuleComponent.Factory().create(
            dependencies,
            mainRouter.actionRouter,
            config.itemFeatureFlags(),
            mainRouter.itemModuleCallbacks(),
            moduleSavedStates = ICModuleSavedStates.EMPTY,
            generalRowFactory,
            sectionDecorator,
            itemLatencyCallback = ICItemLatencyCallback.NO_OP,
            itemContext = ICItemContext.Cart,
            orderItemUpdateActionCallback = mainRouter.actionRouter::route,
            orderItemUpdateMessageCallback = { message: String ->
                ICLog.d("Order update messages not handled")
            },
            orderItemUpdateSuccessCallback = { /* no-op */ },
        ).itemManagerFactory()
    }
}
