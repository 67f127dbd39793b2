/*
 * Sets out how an inline section's item rows, optional header and loading data model become the
 * full list of display rows, using the grid column settings, a general row factory and a
 * filler-row builder.
 */
package com.instacart.client.containeritem.modules.items.inline

import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig
import com.instacart.client.containeritem.modules.items.ICHasDataModel
import com.instacart.client.items.ICItemViewRow
import com.instacart.client.modules.views.ICGeneralRowFactory

/**
 * Creates the list of rows to display for an inline item section.
 */
interface ICInlineItemSectionFactory {
    fun createRows(
        input: Input,
        moduleId: String,
        header: Any?,
        rows: List<ICItemViewRow>,
        dataModel: ICHasDataModel?
    ): List<Any>

    data class Input(
        val containerGridColumnConfig: ICContainerGridColumnConfig,
        val rowFactory: ICGeneralRowFactory,
        val createEmptyFillerRows: (Int) -> List<Any>
    )
}
