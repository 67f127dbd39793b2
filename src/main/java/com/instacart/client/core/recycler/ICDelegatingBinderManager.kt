/*
 * Keeps the registry of delegates for a delegating RecyclerView adapter. Each registered delegate
 * gets a view type equal to its registration index, held in maps in both directions, plus its
 * differ if it has one. Item lookup takes the first registered delegate whose isForObject accepts
 * the item, and holder lookup goes back through the holder's view type. Delegates must therefore
 * be registered before items are bound, and registration order settles overlaps.
 */
package com.instacart.client.core.recycler

import androidx.collection.ArrayMap
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.diff.ICDiffer

class ICDelegatingBinderManager {
    val viewTypeToDelegate = SparseArrayCompat<ICAdapterDelegate<RecyclerView.ViewHolder, Any>>()
    val delegateToViewType = ArrayMap<ICAdapterDelegate<RecyclerView.ViewHolder, Any>, Int>()
    val delegates = ArrayList<ICAdapterDelegate<RecyclerView.ViewHolder, Any>>()
    val delegateToDiffer = ArrayMap<ICAdapterDelegate<RecyclerView.ViewHolder, Any>, ICDiffer<Any>>()

    fun binderByHolder(holder: RecyclerView.ViewHolder): ICAdapterDelegate<RecyclerView.ViewHolder, Any> {
        // Throws NullPointerException for a holder whose view type was never registered here.
        return viewTypeToDelegate.get(holder.itemViewType)!!
    }

    fun getAdapterDelegate(item: Any): ICAdapterDelegate<RecyclerView.ViewHolder, Any> {
        return delegates.firstOrNull { it.isForObject(item) }
            ?: error("No binder found for ${item.javaClass.canonicalName} ($item)")
    }

    /**
     * The least common multiple of the span counts of the registered delegates, so each of them
     * divides it.
     */
    var spanCount = 1

    /**
     * Gives a new delegate the next view type; a delegate registered before keeps its own.
     */
    @Suppress("UNCHECKED_CAST")
    fun registerDelegate(delegate: ICAdapterDelegate<*, *>) {
        val typed = delegate as ICAdapterDelegate<RecyclerView.ViewHolder, Any>
        // A repeated registration stops here, so view types stay unique and run densely from 0.
        if (delegateToViewType.containsKey(typed)) return
        val viewType = delegates.size
        viewTypeToDelegate.put(viewType, typed)
        delegateToViewType[typed] = viewType
        delegates.add(typed)
        typed.itemDiffer()?.let { delegateToDiffer[typed] = it as ICDiffer<Any> }
        typed.spanCount?.let { spanCount = leastCommonMultiple(spanCount, it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun getViewType(delegate: ICAdapterDelegate<*, *>): Int? = delegateToViewType[delegate as ICAdapterDelegate<RecyclerView.ViewHolder, Any>]

    fun getDelegate(viewType: Int): ICAdapterDelegate<RecyclerView.ViewHolder, Any> = viewTypeToDelegate.get(viewType)!!

    private fun leastCommonMultiple(a: Int, b: Int): Int {
        var x = a
        var y = b
        while (y != 0) {
            val t = x % y
            x = y
            y = t
        }
        // Dividing by the greatest common divisor x before multiplying keeps the intermediate
        // value small. For example, spanCount 6 with a delegate of 4: the divisor is 2, giving 6 /
        // 2 * 4 = 12.
        return a / x * b
    }
}
