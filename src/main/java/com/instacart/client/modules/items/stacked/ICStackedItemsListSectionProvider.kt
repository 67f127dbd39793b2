/*
 * Builds the module section for an item module shown in stacked form. It makes an action router
 * for the module and a header from the module data and that router. It also builds an input
 * carrying the grid column config, the row factory and the filler-count lambda. It then hands all
 * of these, with a new ICStackedItemRowFactory, to the shared inline item section provider, which
 * produces the section.
 */
package com.instacart.client.modules.items.stacked

import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionProvider
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig
import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderFactory
import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionFactory
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.core.views.grid.calculateMissingColumns

class ICStackedItemsListSectionProvider(
    private val containerGridColumnConfig: ICContainerGridColumnConfig,
    private val headerFactory: ICItemSectionHeaderFactory,
    private val actionRouterFactory: ICModuleActionRouterFactory,
    private val rowFactory: ICGeneralRowFactory,
    private val inlineItemSectionProvider: ICInlineItemSectionProvider
) : ICModuleSectionProvider<ICItemModuleData> {
    override fun createType(module: ICComputedModule<ICItemModuleData>): ICModuleSection {
        val actionRouter = actionRouterFactory.createRouter(module)
        val header = headerFactory.createHeader(module.data, actionRouter)
        val input = ICInlineItemSectionFactory.Input(
            containerGridColumnConfig = containerGridColumnConfig,
            rowFactory = rowFactory,
            // One filler row for each column left empty in the last grid row
            createEmptyFillerRows = { itemCount ->
                (calculateMissingColumns(itemCount, containerGridColumnConfig.stackedItemColumnCount) downTo 1).map {
                    200
                }
            },
        )
        return inlineItemSectionProvider.create(
            input = input,
            module = module,
            moduleData = module.data,
            header = header,
            rowFactory = ICStackedItemRowFactory(),
        )
    }
}
