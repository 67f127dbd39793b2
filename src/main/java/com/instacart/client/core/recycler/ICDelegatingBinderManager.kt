package com.instacart.client.core.recycler

import androidx.collection.ArrayMap
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.diff.ICDiffer

/**
 * The four collections must stay in step: each registered delegate has one view type in both maps.
 */
class ICDelegatingBinderManager {
    val viewTypeToDelegate = SparseArrayCompat<ICAdapterDelegate<RecyclerView.ViewHolder, Any>>()
    val delegateToViewType = ArrayMap<ICAdapterDelegate<RecyclerView.ViewHolder, Any>, Int>()
    val delegates = ArrayList<ICAdapterDelegate<RecyclerView.ViewHolder, Any>>()
    val delegateToDiffer = ArrayMap<ICAdapterDelegate<RecyclerView.ViewHolder, Any>, ICDiffer<Any>>()

    fun binderByHolder(holder: RecyclerView.ViewHolder): ICAdapterDelegate<RecyclerView.ViewHolder, Any> {
        // Throws if the holder's view type was never registered.
        return viewTypeToDelegate.get(holder.itemViewType)!!
    }

    fun getAdapterDelegate(item: Any): ICAdapterDelegate<RecyclerView.ViewHolder, Any> {
        // The first matching delegate wins, so registration order decides overlapping matches. An
        // item with no match throws.
        return delegates.firstOrNull { it.isForObject(item) }
            ?: error("No binder found for ${item.javaClass.canonicalName} ($item)")
    }

    var spanCount = 1
}
