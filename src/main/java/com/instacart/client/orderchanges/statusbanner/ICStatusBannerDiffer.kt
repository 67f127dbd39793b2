/*
 * Recycler diff callbacks for status banner rows: rows match by key, contents match by equals, and
 * each change passes the new spec as its payload.
 */
package com.instacart.client.orderchanges.statusbanner

import com.instacart.client.core.recycler.diff.ICDiffer

internal val statusBannerDiffer: ICDiffer<Any> = object : ICDiffer<Any> {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Both items are cast to ICStatusBannerSpec, so any other type throws ClassCastException.
        newItem as ICStatusBannerSpec
        return (oldItem as ICStatusBannerSpec).key == newItem.key
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        newItem as ICStatusBannerSpec
        return (oldItem as ICStatusBannerSpec) == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return newItem as ICStatusBannerSpec
    }
}
