/*
 * Builds an item grid module section by passing the shared inline section provider an input that
 * carries the column config, the row factory and a filler-row callback. The grid row factory later
 * calls that callback right after the item rows to pad the grid. The provider and the row factory
 * do the actual row building.
 */
package com.instacart.client.containeritem.grid

import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionProvider
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionFactory
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.views.grid.calculateMissingColumns
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.views.ICGeneralRowFactory

class ICGenericItemGridSectionProviderImpl(
    val containerGridColumnConfig: ICContainerGridColumnConfigImpl,
    val rowFactory: ICGeneralRowFactory,
    val sectionProvider: ICInlineItemSectionProvider,
    val sectionRowFactory: ICItemGridSectionRowFactoryImpl
) {
    fun create(
        computedModule: ICComputedModule<*>,
        data: ICItemModuleData,
        spec: Any?,
    ): ICModuleSection {
        val input = ICInlineItemSectionFactory.Input(
            containerGridColumnConfig = containerGridColumnConfig,
            rowFactory = rowFactory,
            createEmptyFillerRows = ::createEmptyFillerRows
        )
        return sectionProvider.create(input, computedModule, data, spec, sectionRowFactory)
    }

    private fun createEmptyFillerRows(itemCount: Int): List<Any> {
        // The filler count comes from calculateMissingColumns, given the item count and the plain
        // item column count.
        val rowCount = calculateMissingColumns(itemCount, containerGridColumnConfig.itemColumnCount)
        // Every filler is the same Int element. A count of zero or less gives an empty range, so
        // no fillers are added.
        return (1..rowCount).map {
            102
        }
    }
}
