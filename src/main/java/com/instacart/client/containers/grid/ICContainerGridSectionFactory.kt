package com.instacart.client.containers.grid

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.browse.search.ICSearchMessagingModuleRouter
import com.instacart.client.browse.search.ICSearchOtherRetailerModuleRouter
import com.instacart.client.containeritem.modules.items.DaggerICItemModuleComponent
import com.instacart.client.containeritem.modules.items.ICItemModuleComponent
import com.instacart.client.containeritem.modules.items.ICItemsListSectionProviderDecorator
import com.instacart.client.containeritem.modules.items.core.ICItemLatencyCallback
import com.instacart.client.containers.DaggerICContainerGridComponent
import com.instacart.client.containers.ICBrowseContainerGridDI
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.items.ICItemModuleCallbacks
import com.instacart.client.containeritem.modules.items.ICDefaultItemListSectionDecoratorImpl
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.ICSectionProviderDefinition
import com.instacart.client.modules.views.ICGeneralRowFactory

/**
 * Makes the section providers of a container grid: one for each module type a container may hold
 * (items, banners, headers, navigation, cards...), wired to the configuration's action router,
 * callbacks and saved module states, plus the configuration's own providers.
 */
class ICContainerGridSectionFactory(
    private val dependencies: Dependencies,
    private val rowFactory: ICGeneralRowFactory,
    private val sectionDecorator: ICItemsListSectionProviderDecorator = ICDefaultItemListSectionDecoratorImpl()
) {
    interface Dependencies : ICBrowseContainerGridDI.Dependencies, ICItemModuleComponent.Dependencies

    /**
     * Where the grid's modules send what the screen handles: a search's original term.
     */
    interface Router : ICSearchMessagingModuleRouter, ICSearchOtherRetailerModuleRouter

    data class Configuration(
        val content: ICComputedContainer<*>,
        val moduleSavedStates: ICModuleSavedStates? = null,
        val view: Router,
        val actionRouter: ICActionRouter,
        val itemFeatureFlags: ICItemFeatureFlags,
        val itemModuleCallbacks: ICItemModuleCallbacks,
        val latencyCallback: ICItemLatencyCallback = ICItemLatencyCallback.NO_OP,
        val itemContext: ICItemContext = ICItemContext.Cart,
        val onToastMessage: (String) -> Unit = {},
        val additionalProviders: List<ICSectionProviderDefinition<*>> = emptyList()
    )

    fun createSectionProviders(configuration: Configuration): ICModuleSectionProviders {
        val states = configuration.moduleSavedStates ?: ICModuleSavedStates()
        val itemModuleComponent = DaggerICItemModuleComponent(
            dependencies = dependencies,
            actionRouter = configuration.actionRouter,
            featureFlags = configuration.itemFeatureFlags,
            callbacks = configuration.itemModuleCallbacks,
            moduleSavedStates = states,
            rowFactory = rowFactory,
            sectionProviderDecorator = sectionDecorator,
            itemLatencyCallback = configuration.latencyCallback,
            itemContext = configuration.itemContext,
            orderItemUpdateMessageCallback = configuration.onToastMessage,
            orderItemUpdateActionCallback = { action -> configuration.actionRouter.route(action) },
            orderItemUpdateSuccessCallback = {}
        )
        return DaggerICContainerGridComponent(
            dependencies = dependencies,
            iCItemModuleComponent = itemModuleComponent,
            configuration = configuration,
            messagingClickActionRouter = configuration.view,
            router = configuration.view,
            container = configuration.content,
            states = states,
            rowProvider = rowFactory,
            actionRouter = configuration.actionRouter
        ).sectionProviders()
    }
}
