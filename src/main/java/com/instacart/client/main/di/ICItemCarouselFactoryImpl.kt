/*
 * Supplies the cart item carousel with an item list section provider by building a new item module
 * component on each call, from the injected dependencies and the main router's action router and
 * item callbacks. The component starts with empty saved module state and the cart item context, so
 * a carousel never restores earlier module state. Image load results reach the cart carousel
 * latency producer through an inline latency callback, and order item update actions go back to
 * the router.
 */
package com.instacart.client.main.di

import com.instacart.client.cart.drawer.ICCartItemCarouselLatencyEventProducer
import com.instacart.client.containeritem.modules.items.DaggerICItemModuleComponent
import com.instacart.client.containeritem.modules.items.ICItemModuleComponent
import com.instacart.client.containeritem.modules.items.ICItemsListSectionProvider
import com.instacart.client.containeritem.modules.items.ICItemsListSectionProviderDecorator
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory
import com.instacart.client.containeritem.modules.items.core.ICItemLatencyCallback
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICMainRouter
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.views.ICGeneralRowFactory

/**
 * The dependencies, router and latency producer are shared by every provider this factory builds;
 * the flags, row factory and decorator come from each caller.
 */
class ICItemCarouselFactoryImpl(
    private val dependencies: ICItemModuleComponent.Dependencies,
    private val mainRouter: ICMainRouter,
    private val latencyEventRelay: ICCartItemCarouselLatencyEventProducer
) : ICItemCarouselFactory {

    override fun listProvider(
        featureFlags: ICItemFeatureFlags,
        rowFactory: ICGeneralRowFactory,
        decorator: ICItemsListSectionProviderDecorator
    ): ICItemsListSectionProvider {
        return DaggerICItemModuleComponent.Factory().create(
            dependencies = dependencies,
            actionRouter = mainRouter.actionRouter,
            featureFlags = featureFlags,
            callbacks = mainRouter.itemModuleCallbacks(),
            moduleSavedStates = ICModuleSavedStates.EMPTY,
            rowFactory = rowFactory,
            sectionProviderDecorator = decorator,
            itemLatencyCallback = object : ICItemLatencyCallback {
                override fun onItemsLoaded() {

                }

                // Passes on whether the image loaded to the latency producer; item-list load
                // events are not reported.
                override fun onItemImageLoaded(isLoaded: Boolean) {
                    latencyEventRelay.imageLoaded(isLoaded)
                }
            },
            itemContext = ICItemContext.Cart,
            orderItemUpdateActionCallback = mainRouter.actionRouter::route,
            orderItemUpdateMessageCallback = { message: String ->
                ICLog.d("Order update messages not handled")
            },
            orderItemUpdateSuccessCallback = { /* no-op */ },
        ).listProvider()
    }
}
