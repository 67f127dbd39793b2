package com.instacart.client.home.categories

import com.instacart.client.core.recycler.diff.ICDiffer

internal class ICHomeCategoriesRowDiffer : ICDiffer<Any> {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    // There is only one categories row, so any two rows are the same item
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ICHomeCategoriesRowRenderModel
        newItem as ICHomeCategoriesRowRenderModel
        return true
    }

    /**
     * Passes the whole new model as the payload, so a change rebinds in place instead of
     * recreating the row.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        oldItem as ICHomeCategoriesRowRenderModel
        newItem as ICHomeCategoriesRowRenderModel
        return newItem
    }
}
