/*
 * Turns an inline item section into an ordered list of rows for the stacked layout. The list holds
 * an optional header block, then either item rows with grid fillers and an optional load-more
 * indicator, or skeleton placeholders when there are no items. It is closed by a bottom shadow or
 * a divider.
 */
package com.instacart.client.modules.items.stacked

import com.instacart.client.containeritem.modules.items.ICHasDataModel
import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionFactory
import com.instacart.client.core.recycler.delegate.ICProgressIndicatorDelegate
import com.instacart.client.items.ICItemViewRow

class ICStackedItemRowFactory : ICInlineItemSectionFactory {
    override fun createRows(
        input: ICInlineItemSectionFactory.Input,
        id: String,
        header: Any?,
        items: List<ICItemViewRow>,
        hasData: ICHasDataModel?
    ): List<Any> {
        val rows = items.map(::ICStackedItemRenderModel)
        val extra = ArrayList<Any>()
        val defaultDivider = input.rowFactory.createDefaultDivider("$id-bottom-divider")

        if (header != null) {
            extra += input.rowFactory.createMarginOfDp(id)
            extra += input.rowFactory.createTopCardShadow()
            extra += header
        }

        if (rows.isNotEmpty()) {
            extra.addAll(rows)
            // Filler rows pad the last grid row, and the input's lambda works out how many from
            // the item count.
            extra.addAll(input.createEmptyFillerRows(rows.size))
            if (hasData != null) {
                extra += ICProgressIndicatorDelegate.RenderModel {
                    hasData.requestData()
                }
            }
        } else {
            // Placeholder rows while the items are still loading
            val skeletonCount = input.containerGridColumnConfig.stackedItemColumnCount * 5
            repeat(skeletonCount) {
                extra += ICStackedSkeletonRenderModel
            }
        }

        // A header opens a card with a top shadow, so the bottom shadow closes it. Without a
        // header, the divider ends the section.
        if (header != null) {
            extra += input.rowFactory.createBottomCardShadow()
        } else {
            extra += defaultDivider
        }
        return extra
    }
}
