/*
 * Creates an item grid section whose header is either a navigation input or a factory-made
 * default. A router built from the module decides the case: the navigation input header is used
 * only when the router supports the input's action. Otherwise headerFactory builds a header from
 * the item data. The chosen header is passed as the spec to the generic grid section provider,
 * together with the module and its item data.
 */
package com.instacart.client.modules.items

import com.instacart.client.api.modules.items.ICNavigationInputItemsGridData
import com.instacart.client.containeritem.grid.ICGenericItemGridSectionProviderImpl
import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderFactory
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.func.into
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.nav.ICNavigationInputRenderModel
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICNavigationInputItemsGridSectionProvider(
    private val actionRouterFactory: ICModuleActionRouterFactory,
    private val sectionProvider: ICGenericItemGridSectionProviderImpl,
    private val headerFactory: ICItemSectionHeaderFactory,
) : ICModuleSectionProvider<ICNavigationInputItemsGridData> {
    override fun createType(module: ICComputedModule<ICNavigationInputItemsGridData>): ICModuleSection {
        val router = actionRouterFactory.createRouter(module)
        val data = module.data
        // takeIf yields null for an unsupported action, which falls through the elvis operator to
        // the factory header.
        val header = data.input
            .takeIf { router.isSupported(it.action) }
            ?.let { input ->
                val label = data.itemData.header?.label ?: input.label
                // Selecting the input routes its action through the same router that approved it.
                ICNavigationInputRenderModel(
                    label = label,
                    icon = ICIcon.fromSnacks(input.icon, true),
                    onSelected = input.action.into { router.route(it) },
                )
            } ?: headerFactory.createHeader(
                data = data.itemData,
                actionRouter = router
            )

        return sectionProvider.create(
            computedModule = module,
            data = data.itemData,
            spec = header
        )
    }
}
