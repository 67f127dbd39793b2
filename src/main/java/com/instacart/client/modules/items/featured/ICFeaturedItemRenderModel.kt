/*
 * Wraps one ICItemViewRow so featured rows can be told apart from plain item rows by type.
 */
package com.instacart.client.modules.items.featured

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.items.ICItemViewRow

class ICFeaturedItemRenderModel(
    val viewRow: ICItemViewRow
) {
    object Differ : ICDiffer<ICFeaturedItemRenderModel> {
        /**
         * Two models count as the same item only when their wrapped rows are equal.
         */
        override fun areItemsTheSame(old: ICFeaturedItemRenderModel, new: ICFeaturedItemRenderModel): Boolean {
            return old.viewRow == new.viewRow
        }

        /**
         * The payload is always the whole new model.
         */
        override fun getChangePayload(old: ICFeaturedItemRenderModel, new: ICFeaturedItemRenderModel): Any? {
            return new
        }
    }
}
