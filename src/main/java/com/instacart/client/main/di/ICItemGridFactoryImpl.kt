/*
 * Serves both the checkout and the finish-my-cart grids with one implementation, and each
 * gridProvider call builds a new item module component and returns its grid provider. Item feature
 * flags come from the logged-in app configuration passed in. The row factory and section decorator
 * are the ones injected at construction, so every grid shares them. The component gets empty saved
 * state, the cart item context and a no-op latency callback, and it routes order item update
 * actions through the main router's action router.
 */
package com.instacart.client.main.di

import com.instacart.client.checkout.v3.deliverypromo.ICCheckoutItemGridFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.modules.items.DaggerICItemModuleComponent
import com.instacart.client.containeritem.modules.items.ICDefaultItemListSectionDecorator
import com.instacart.client.containeritem.modules.items.ICItemGridSectionProvider
import com.instacart.client.containeritem.modules.items.ICItemModuleComponent
import com.instacart.client.containeritem.modules.items.core.ICItemLatencyCallback
import com.instacart.client.finishmycart.ICFinishMyCartGridFactory
import com.instacart.client.items.itemFeatureFlags
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICMainRouter
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.views.ICGeneralRowFactory

class ICItemGridFactoryImpl(
    private val dependencies: ICItemModuleComponent.Dependencies,
    private val mainRouter: ICMainRouter,
    private val generalRowFactory: ICGeneralRowFactory,
    private val sectionDecorator: ICDefaultItemListSectionDecorator
) : ICCheckoutItemGridFactory,
    ICFinishMyCartGridFactory {

    override fun gridProvider(config: ICLoggedInAppConfiguration): ICItemGridSectionProvider {
        // The leading arguments are positional, so their order must match the factory's parameter
        // order.
        return DaggerICItemModuleComponent.Factory().create(
            dependencies,
            mainRouter.actionRouter,
            config.itemFeatureFlags(),
            mainRouter.itemModuleCallbacks(),
            ICModuleSavedStates.EMPTY,
            generalRowFactory,
            sectionDecorator,
            ICItemLatencyCallback.NO_OP,
            ICItemContext.Cart,
            orderItemUpdateActionCallback = mainRouter.actionRouter::route,
            orderItemUpdateMessageCallback = { message: String ->
                ICLog.d("Order update messages not handled")
            },
            orderItemUpdateSuccessCallback = { /* no-op */ }
        ).gridProvider()
    }
}
