/*
 * Diffs the remainder cell for the recycler. Any two remainder models count as the same item, so a
 * new remainder or new text shows up as a content change, with newItem as the payload.
 */
package com.instacart.client.orderitems

import com.instacart.client.core.recycler.diff.ICDiffer

class ICItemPlusDiffer : ICDiffer<ICOrderItemsPreviewRemainderRenderModel> {
    override fun areContentsTheSame(
        oldItem: ICOrderItemsPreviewRemainderRenderModel,
        newItem: ICOrderItemsPreviewRemainderRenderModel,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ICOrderItemsPreviewRemainderRenderModel,
        newItem: ICOrderItemsPreviewRemainderRenderModel,
    ): Boolean {
        // This always returns true, so the remainder cell is treated as one slot whatever it
        // contains.
        return true
    }

    override fun getChangePayload(
        oldItem: ICOrderItemsPreviewRemainderRenderModel,
        newItem: ICOrderItemsPreviewRemainderRenderModel,
    ): Any? {
        return newItem
    }
}
