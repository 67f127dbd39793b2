/*
 * Builds the section for a featured-products item module. It hands the shared inline-item section
 * provider three things: the grid config, a featured row factory and a rule for padding out the
 * last grid row. A router is created for the module first, because the section header is built
 * with it to handle actions.
 */
package com.instacart.client.modules.items.featured

import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionProvider
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig
import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderFactory
import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionFactory
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.views.grid.calculateMissingColumns
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory

class ICFeaturedProductListSectionProvider(
    private val actionHandlerFactory: ICModuleActionRouterFactory,
    private val containerGridColumnConfig: ICContainerGridColumnConfig,
    private val headerFactory: ICItemSectionHeaderFactory,
    private val rowFactory: ICGeneralRowFactory,
    private val sectionProvider: ICInlineItemSectionProvider
) : ICModuleSectionProvider<ICItemModuleData> {
    override fun createType(
        module: ICComputedModule<ICItemModuleData>
    ): ICModuleSection {
        // The router is used only by the header built below.
        val moduleRouter = actionHandlerFactory.createRouter(module)
        // The filler lambda gets an item count and returns one 101 entry for each column left
        // empty in the featured grid. When calculateMissingColumns gives 0 or less, `n downTo 1`
        // is an empty range, so nothing is added. For example, 2 missing columns give [101, 101].
        // A new ICFeaturedProductRowFactory is created on every call.
        return sectionProvider.create(
            ICInlineItemSectionFactory.Input(
                containerGridColumnConfig,
                rowFactory,
                createEmptyFillerRows = {
                    // one empty filler row (101) per column missing from the last row
                    (calculateMissingColumns(it, containerGridColumnConfig.featuredItemColumnCount) downTo 1).map { 101 }
                },
            ),
            module,
            module.data,
            headerFactory.createHeader(module.data, moduleRouter),
            ICFeaturedProductRowFactory(),
            6
        )
    }
}
