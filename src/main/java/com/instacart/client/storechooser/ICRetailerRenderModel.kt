/*
 * Pairs a retailer row's id, display data and click action, with a differ that matches rows by id
 * and compares them by data.
 */
package com.instacart.client.storechooser

import com.instacart.client.core.recycler.diff.ICDiffer

class ICRetailerRenderModel(
    val id: String,
    val data: ICRetailerRowData,
    val onClick: () -> Unit
) {
    class Differ : ICDiffer<ICRetailerRenderModel> {
        override fun areItemsTheSame(oldItem: ICRetailerRenderModel, newItem: ICRetailerRenderModel): Boolean = oldItem.id == newItem.id
        /**
         * onClick is left out, so a row whose only change is a new click lambda counts as
         * unchanged.
         */
        override fun areContentsTheSame(oldItem: ICRetailerRenderModel, newItem: ICRetailerRenderModel): Boolean = oldItem.data == newItem.data
        override fun getChangePayload(oldItem: ICRetailerRenderModel, newItem: ICRetailerRenderModel) = newItem
    }
}
