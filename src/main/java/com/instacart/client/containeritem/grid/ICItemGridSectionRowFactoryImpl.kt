/*
 * Turns a grid section's header and items into the flat row list a recycler shows. createRows
 * picks one of three cases: real items followed by filler rows and an optional paging row,
 * skeleton placeholders when a data model exists but no items have arrived, or no rows at all.
 * createSection wraps the chosen body in header spacing, shadows and dividers set by the header's
 * render model flags.
 */
package com.instacart.client.containeritem.grid

import com.instacart.client.containeritem.modules.items.ICHasDataModel
import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderRenderModel
import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionFactory
import com.instacart.client.containeritem.modules.items.inline.ICItemGridSectionRowFactory
import com.instacart.client.core.recycler.delegate.ICProgressIndicatorDelegate
import com.instacart.client.items.ICItemViewRow
import com.instacart.client.modules.items.ICSkeletonItemRenderModel
import com.instacart.snacks.utils.SnacksUtils

class ICItemGridSectionRowFactoryImpl : ICItemGridSectionRowFactory {
    override fun createRows(
        input: ICInlineItemSectionFactory.Input,
        key: String,
        header: Any?,
        items: List<ICItemViewRow>,
        dataModel: ICHasDataModel?,
    ): List<Any> {
        return when {
            // Items take priority over the loading state, so once any item exists the skeletons
            // are not shown, even with a data model present.
            items.isNotEmpty() -> {
                createSection(input, key, header) {
                    addAll(items)
                    // Fillers go directly after the items and before the progress row, and their
                    // number is based on the item count.
                    addAll(input.createEmptyFillerRows(items.size))
                    if (dataModel != null) {
                        // The progress row sits last, so showing it asks for the next page when
                        // the end of the list is reached.
                        add(
                            ICProgressIndicatorDelegate.RenderModel(
                                onViewShown = {
                                    dataModel.requestData()
                                }
                            )
                        )
                    }
                }
            }

            dataModel != null -> {
                createSection(input, key, header) {
                    // Skeleton placeholders while the data loads
                    val itemCount = input.containerGridColumnConfig.itemColumnCount * 4
                    repeat(itemCount) {
                        add(ICSkeletonItemRenderModel(dataModel.key))
                    }
                }
            }

            else -> emptyList()
        }
    }


    /**
     * The body is an extension lambda, so it appends into the same list, between the header rows
     * and the bottom rows.
     */
    fun createSection(
        input: ICInlineItemSectionFactory.Input,
        key: String,
        header: Any?,
        body: ArrayList<Any>.() -> Unit,
    ): List<Any> {
        return ArrayList<Any>().apply {
            val renderModel = header as? ICItemSectionHeaderRenderModel
            // A missing header, or a header that is not an ICItemSectionHeaderRenderModel, takes
            // the defaults: spacing on top and bottom and no dividers.
            val topSpacing: Boolean = renderModel?.shouldIncludeTopSpacing ?: true
            val bottomSpacing: Boolean = renderModel?.shouldIncludeBottomSpacing ?: true
            val bottomDivider: Boolean = renderModel?.shouldIncludeBottomDivider ?: false
            val topDivider: Boolean = renderModel?.shouldIncludeTopDivider ?: false
            val dividerPadding: Int = SnacksUtils.dpToPx(16)
            // The top spacing and top divider only apply when a header exists.
            if (header != null) {
                if (topSpacing) {
                    add(input.rowFactory.createMarginOfDp(key))
                    add(input.rowFactory.createTopCardShadow(key))
                }
                add(header)
                if (topDivider) {
                    add(input.rowFactory.createDefaultDivider("$key-top-divider", dividerPadding, dividerPadding))
                }
            }
            body()

            // With bottom spacing on, a section with a header closes with a card shadow, and one
            // without a header closes with a plain divider.
            if (bottomSpacing) {
                if (header != null) {
                    add(input.rowFactory.createBottomCardShadow(key))
                } else {
                    add(input.rowFactory.createDefaultDivider("$key-bottom-divider"))
                }
            }
            if (bottomDivider) {
                add(input.rowFactory.createDefaultDivider("$key-bottom-divider", dividerPadding, dividerPadding))
            }
        }
    }
}
