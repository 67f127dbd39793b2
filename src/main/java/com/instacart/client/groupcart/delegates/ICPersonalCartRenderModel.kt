/*
 * Describes one personal cart row. Data class equality compares all four fields.
 */
package com.instacart.client.groupcart.delegates

import com.instacart.client.core.recycler.diff.ICDiffer

data class ICPersonalCartRenderModel(
    val id: String,
    val description: String,
    val numberOfItems: Int,
    val isActiveCart: Boolean
) {
    /**
     * Matches rows by id. For example, a cart with the same id whose numberOfItems goes from 2 to
     * 3 counts as the same row with changed contents.
     */
    class Differ : ICDiffer<ICPersonalCartRenderModel> {
        override fun areItemsTheSame(old: ICPersonalCartRenderModel, new: ICPersonalCartRenderModel): Boolean {
            return old.id == new.id
        }

        override fun areContentsTheSame(old: ICPersonalCartRenderModel, new: ICPersonalCartRenderModel): Boolean {
            return old == new
        }

        override fun getChangePayload(old: ICPersonalCartRenderModel, new: ICPersonalCartRenderModel): Any? {
            super.getChangePayload(old, new)

            return null
        }
    }
}
