/*
 * Holds the display state of one mini browse card. The nested `Diff` tells a RecyclerView list how
 * to compare two versions of a card. Equality covers every property, `onTap` included.
 */
package com.instacart.client.minibrowse

import androidx.recyclerview.widget.DiffUtil
import com.instacart.client.api.images.ICImageModel

data class ICMiniBrowseCardRenderModel(
    val index: Int,
    val loading: Boolean,
    val title: String,
    val images: List<ICImageModel>,
    val onTap: () -> Unit = {}
) {
    class Diff : DiffUtil.ItemCallback<ICMiniBrowseCardRenderModel>() {
        override fun areItemsTheSame(oldItem: ICMiniBrowseCardRenderModel, newItem: ICMiniBrowseCardRenderModel): Boolean {
            // A loading placeholder counts as the same item as the loaded card at its index.
            val finishedLoading = oldItem.loading && !newItem.loading && oldItem.index == newItem.index
            // Apart from the placeholder case, identity needs full equality, so a changed title or
            // image list is treated as a different item.
            return finishedLoading || oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ICMiniBrowseCardRenderModel, newItem: ICMiniBrowseCardRenderModel): Boolean = oldItem == newItem

        /**
         * The payload is the whole new model.
         */
        override fun getChangePayload(oldItem: ICMiniBrowseCardRenderModel, newItem: ICMiniBrowseCardRenderModel): Any? = newItem
    }
}
