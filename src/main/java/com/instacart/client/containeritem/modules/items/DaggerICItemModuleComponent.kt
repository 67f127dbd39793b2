/*
 * Assembles the item module's object graph by hand. The constructor keeps the collaborators the
 * caller supplies, and each provider method builds a fresh graph from them and from Dependencies.
 * gridProvider and listProvider each call itemManagerFactory and iCModuleActionRouterFactory
 * again, so they never share those instances. Every value taken from Dependencies is checked with
 * Objects.requireNonNull only when a provider method runs, not at construction. A null dependency
 * therefore surfaces as a NullPointerException carrying NULL_COMPONENT_METHOD_MESSAGE only when it
 * is first used.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionProvider
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfigImpl
import com.instacart.client.containeritem.grid.ICGenericItemGridSectionProviderImpl
import com.instacart.client.containeritem.grid.ICItemGridSectionRowFactoryImpl
import com.instacart.client.containeritem.listeners.ICItemAddToCartActionFactory
import com.instacart.client.containeritem.listeners.ICItemAddToOrderActionFactoryImpl
import com.instacart.client.containeritem.modules.items.core.ICItemLatencyCallback
import com.instacart.client.containeritem.modules.items.core.ICItemManagerFactory
import com.instacart.client.containeritem.modules.items.network.ICItemDataService
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.items.ICItemModuleCallbacks
import com.instacart.client.modules.views.ICGeneralRowFactory
import java.util.Objects

/**
 * Holds the Dependencies lookup plus every value the caller supplied; nothing is built or checked
 * until a provider method runs. The three order-item-update lambdas are passed on to the
 * row-factory provider as its message, action and success callbacks.
 */
class DaggerICItemModuleComponent(
    private val dependencies: ICItemModuleComponent.Dependencies,
    private val actionRouter: ICActionRouter,
    private val featureFlags: ICItemFeatureFlags,
    private val callbacks: ICItemModuleCallbacks,
    private val moduleSavedStates: ICModuleSavedStates,
    private val rowFactory: ICGeneralRowFactory,
    private val sectionProviderDecorator: ICItemsListSectionProviderDecorator,
    private val itemLatencyCallback: ICItemLatencyCallback,
    private val itemContext: ICItemContext,
    private val orderItemUpdateMessageCallback: (String) -> Unit,
    private val orderItemUpdateActionCallback: (ICAction) -> Unit,
    private val orderItemUpdateSuccessCallback: () -> Unit
) : ICItemModuleComponent {

    /**
     * Builds a new ICItemManagerFactory on each call. The callbacks object acts as the item
     * configuration in two places, the row-factory provider and the add-to-cart factory, and
     * itemLatencyCallback goes to both the provider and the manager factory. Quantity changes go
     * through ICItemQuantityChangeActionFactory, which gets itemContext, the cart path backed by
     * the save-quantity effect handler, and the order path backed by the order-item update
     * processor.
     */
    override fun itemManagerFactory(): ICItemManagerFactory {
        return ICItemManagerFactory(
            moduleService = ICItemDataService(
                serverV3 = Objects.requireNonNull(dependencies.instacartApiServer(), NULL_COMPONENT_METHOD_MESSAGE),
                moduleDataV3Api = Objects.requireNonNull(dependencies.moduleDataService(), NULL_COMPONENT_METHOD_MESSAGE)
            ),
            factoryProvider = ICStoreFrontItemRowFactoryProvider(
                itemRowFactory = Objects.requireNonNull(dependencies.itemRowFactory(), NULL_COMPONENT_METHOD_MESSAGE),
                itemConfiguration = callbacks,
                qtyChangeActionFactory = ICItemQuantityChangeActionFactory(
                    itemContext,
                    ICItemAddToCartActionFactory(
                        saveQuantityEffectHandler = Objects.requireNonNull(dependencies.saveItemQuantityEffectHandler(), NULL_COMPONENT_METHOD_MESSAGE),
                        itemConfiguration = callbacks
                    ),
                    ICItemAddToOrderActionFactoryImpl(
                        useCase = Objects.requireNonNull(dependencies.orderItemUpdateProcessor(), NULL_COMPONENT_METHOD_MESSAGE)
                    )
                ),
                itemContext = itemContext,
                messageCallback = orderItemUpdateMessageCallback,
                actionCallback = orderItemUpdateActionCallback,
                successCallback = orderItemUpdateSuccessCallback,
                itemLatencyCallback = itemLatencyCallback,
                itemFeatureFlags = featureFlags
            ),
            itemLatencyCallback = itemLatencyCallback
        )
    }

    /**
     * Each call creates its own router factory and, through ICInlineItemSectionProvider, its own
     * ICItemManagerFactory, so a grid provider shares no manager state with a list provider or
     * with another grid provider.
     */
    override fun gridProvider(): ICItemGridSectionProviderImpl {
        return ICItemGridSectionProviderImpl(
            actionRouterFactory = iCModuleActionRouterFactory(),
            sectionProvider = ICGenericItemGridSectionProviderImpl(
                containerGridColumnConfig = ICContainerGridColumnConfigImpl(
                    app = Objects.requireNonNull(dependencies.context(), NULL_COMPONENT_METHOD_MESSAGE),
                    itemDelegateFactory = Objects.requireNonNull(dependencies.itemDelegateFactory(), NULL_COMPONENT_METHOD_MESSAGE)
                ),
                rowFactory = rowFactory,
                sectionProvider = ICInlineItemSectionProvider(itemManagerFactory()),
                sectionRowFactory = ICItemGridSectionRowFactoryImpl()
            ),
            headerFactory = ICItemSectionHeaderFactory(),
            itemFeatureFlags = featureFlags
        )
    }

    /**
     * Uses a new ICItemManagerFactory and a new router factory on each call. moduleSavedStates
     * feeds the configuration provider, the caller's decorator becomes sectionDecorator, and the
     * accessibility manager is looked up only here.
     */
    override fun listProvider(): ICItemsListSectionProviderImpl {
        return ICItemsListSectionProviderImpl(
            dataManagerFactory = itemManagerFactory(),
            headerFactory = ICItemSectionHeaderFactory(),
            placementFactory = ICItemPlacementFactory(),
            configurationProvider = ICItemsListSectionProviderImpl.ConfigurationProvider(
                savedStates = moduleSavedStates
            ),
            actionHandlerFactory = iCModuleActionRouterFactory(),
            sectionFactory = ICItemsListSectionProviderImpl.SectionFactory(
                rowFactory = rowFactory,
                accessibilityManager = Objects.requireNonNull(dependencies.accessibilityManager(), NULL_COMPONENT_METHOD_MESSAGE)
            ),
            sectionDecorator = sectionProviderDecorator,
            itemFeatureFlags = featureFlags
        )
    }

    /**
     * Public and uncached: every call, including the internal ones from gridProvider and
     * listProvider, pairs the shared actionRouter with a freshly looked-up analytics service.
     */
    fun iCModuleActionRouterFactory(): ICModuleActionRouterFactory {
        return ICModuleActionRouterFactory(
            actionRouter = actionRouter,
            analyticsService = Objects.requireNonNull(dependencies.containerAnalyticsService(), NULL_COMPONENT_METHOD_MESSAGE)
        )
    }

    /**
     * create only forwards each argument by name into a new component; it does no checking and no
     * caching.
     */
    class Factory : ICItemModuleComponent.Factory {
        fun create(
            dependencies: ICItemModuleComponent.Dependencies,
            actionRouter: ICActionRouter,
            featureFlags: ICItemFeatureFlags,
            callbacks: ICItemModuleCallbacks,
            moduleSavedStates: ICModuleSavedStates,
            rowFactory: ICGeneralRowFactory,
            sectionProviderDecorator: ICItemsListSectionProviderDecorator,
            itemLatencyCallback: ICItemLatencyCallback,
            itemContext: ICItemContext,
            orderItemUpdateMessageCallback: (String) -> Unit,
            orderItemUpdateActionCallback: (ICAction) -> Unit,
            orderItemUpdateSuccessCallback: () -> Unit
        ): ICItemModuleComponent {
            return DaggerICItemModuleComponent(
                dependencies = dependencies,
                actionRouter = actionRouter,
                featureFlags = featureFlags,
                callbacks = callbacks,
                moduleSavedStates = moduleSavedStates,
                rowFactory = rowFactory,
                sectionProviderDecorator = sectionProviderDecorator,
                itemLatencyCallback = itemLatencyCallback,
                itemContext = itemContext,
                orderItemUpdateMessageCallback = orderItemUpdateMessageCallback,
                orderItemUpdateActionCallback = orderItemUpdateActionCallback,
                orderItemUpdateSuccessCallback = orderItemUpdateSuccessCallback
            )
        }
    }

    companion object {
        /**
         * Shared message for every requireNonNull check in this class.
         */
        private const val NULL_COMPONENT_METHOD_MESSAGE = "Cannot return null from a non-@Nullable component method"

        /**
         * Returns a new, stateless Factory on each call.
         */
        @JvmStatic
        fun factory(): ICItemModuleComponent.Factory {
            return DaggerICItemModuleComponent.Factory()
        }
    }
}
