/*
 * Holds what an item section header row shows: labels, trailing text, image, spacing and divider
 * flags, and an optional action with its click callback.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.recycler.diff.ICDiffer

data class ICItemSectionHeaderRenderModel(
    val actionable: Action?,
    val contentDescription: String,
    val label: String,
    val sublabel: String,
    val labelEnd: ICFormattedText,
    val image: ICImageModel?,
    val shouldIncludeTopSpacing: Boolean,
    val shouldIncludeBottomSpacing: Boolean,
    val shouldIncludeTopDivider: Boolean,
    val shouldIncludeBottomDivider: Boolean,
    val isIdsEnabled: Boolean
) {
    /**
     * Rows count as the same item when label, sublabel and image all match, so a change only in
     * spacing, dividers or action keeps the row's identity.
     */
    object Differ : ICDiffer<ICItemSectionHeaderRenderModel> {
        override fun areItemsTheSame(old: ICItemSectionHeaderRenderModel, new: ICItemSectionHeaderRenderModel): Boolean {
            return old.label == new.label &&
                old.sublabel == new.sublabel &&
                old.image == new.image
        }

        /**
         * The change payload is the whole new model rather than a diff of fields.
         */
        override fun getChangePayload(old: ICItemSectionHeaderRenderModel, new: ICItemSectionHeaderRenderModel): Any? = new
    }

    data class Action(
        val text: String,
        val onSelected: () -> Unit
    )
}
