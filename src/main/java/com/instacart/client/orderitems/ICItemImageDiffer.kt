/*
 * Tells the recycler diff which image cells match and whether they changed. Identity is by id,
 * content is by full equality, and the new item is the change payload.
 */
package com.instacart.client.orderitems

import com.instacart.client.core.recycler.diff.ICDiffer

class ICItemImageDiffer : ICDiffer<ICOrderItemsPreviewRenderModel.Item.Image> {
    override fun areContentsTheSame(
        oldItem: ICOrderItemsPreviewRenderModel.Item.Image,
        newItem: ICOrderItemsPreviewRenderModel.Item.Image,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ICOrderItemsPreviewRenderModel.Item.Image,
        newItem: ICOrderItemsPreviewRenderModel.Item.Image,
    ): Boolean {
        // Two images with the same id but different data count as one item whose content has
        // changed.
        return oldItem.id == newItem.id
    }

    override fun getChangePayload(
        oldItem: ICOrderItemsPreviewRenderModel.Item.Image,
        newItem: ICOrderItemsPreviewRenderModel.Item.Image,
    ): Any? {
        return newItem
    }
}
