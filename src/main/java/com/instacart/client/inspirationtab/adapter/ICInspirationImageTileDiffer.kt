/*
 * Diffs image tile rows: two items are the same row when their recipe ids match, and unchanged
 * only when their render models are equal.
 */
package com.instacart.client.inspirationtab.adapter

import com.instacart.client.core.recycler.diff.ICDiffer

class ICInspirationImageTileDiffer : ICDiffer<Any> {
    /**
     * Both items must be tile render models, since any other type throws ClassCastException.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as ICInspirationImageTileRenderModel).data.id == (newItem as ICInspirationImageTileRenderModel).data.id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // The data class equality compares onClick too, so a fresh lambda marks the row changed.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        val old = oldItem as ICInspirationImageTileRenderModel
        val new = newItem as ICInspirationImageTileRenderModel
        return new
    }
}
