/*
 * Turns a featured module's items into rows. If there are items, it makes loaded rows; if there is
 * only a data model, it makes skeleton placeholders; otherwise it makes nothing. Both non-empty
 * cases share initializeSection, which wraps the rows in padding and card shadows.
 */
package com.instacart.client.modules.items.featured

import com.instacart.client.containeritem.modules.items.ICHasDataModel
import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionFactory
import com.instacart.client.items.ICItemViewRow
import com.instacart.client.modules.items.ICSkeletonItemRenderModel

class ICFeaturedProductRowFactory : ICInlineItemSectionFactory {
    override fun createRows(input: ICInlineItemSectionFactory.Input, id: String, rowCheckSum: Any?, items: List<ICItemViewRow>, dataModel: ICHasDataModel?): List<Any> {
        // Items win over dataModel. With neither, the result is empty, with no margin or shadows.
        return when {
            items.isNotEmpty() -> {
                initializeSection(input, rowCheckSum) { rows ->
                    rows.addAll(items
                        .map { item -> ICFeaturedItemRenderModel(viewRow = item) }
                    )
                    // Filler is sized from the real item count, so it only completes the last grid
                    // row.
                    rows.addAll(input.createEmptyFillerRows(items.size))
                }
            }
            dataModel != null -> {
                initializeSection(input, rowCheckSum) { rows ->
                    rows.addAll(
                        ICFeaturedSkeletonItemRenderModel(ICSkeletonItemRenderModel(key = dataModel.key)).let { renderModel ->
                            val range = 1..6
                            // The list holds six references to one render model instance.
                            ArrayList<Any>(range.count()).apply {
                                for (item in range) {
                                    add(renderModel)
                                }
                            }
                        }
                    )
                    // Filler is computed as if there were six items, matching the skeleton count.
                    rows.addAll(input.createEmptyFillerRows(6))
                }
            }
            else -> emptyList()
        }
    }

    /**
     * The row order is fixed: a margin (keyed by the checksum's string, or an empty string when
     * there is none), then the top shadow, then the checksum itself if present, then the caller's
     * rows, then the bottom shadow.
     */
    private fun initializeSection(input: ICInlineItemSectionFactory.Input, rowCheckSum: Any?, initializeRows: (ArrayList<Any>) -> Unit): List<Any> {
        return ArrayList<Any>().apply {
            // top padding
            add(input.rowFactory.createMarginOfDp(rowCheckSum?.toString() ?: ""))
            // card shadow
            add(input.rowFactory.createTopCardShadow())
            // The checksum object itself is added as a list row.
            rowCheckSum?.let {
                add(it)
            }

            initializeRows(this)

            // bottom shadow
            add(input.rowFactory.createBottomCardShadow())
        }
    }
}
