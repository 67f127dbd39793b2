package com.instacart.client.core.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * NOTE: use [com.instacart.client.adapterdelegates.ICItemDelegate]
 *
 * More specific version of [ICAdapterDelegate] that simplifies things by assuming user uses view binding. And always has single holder.
 */
abstract class ICBindingAdapterDelegate<Binding: ViewBinding, VH: ICBindingViewHolder<Binding, in Model>, Model>: ICAdapterDelegate<VH, Model>() {

    abstract fun onCreate(parent: ViewGroup, inflater: LayoutInflater): VH

    override fun onCreate(parent: ViewGroup): VH {
        val inflater = LayoutInflater.from(parent.context)
        return onCreate(parent, inflater)
    }

    override fun onBind(holder: VH, item: Model, position: Int) {
        // The two-argument bind sends an empty payload list, which means a full bind.
        holder.bind(item, position, emptyList())
    }

    override fun onBind(holder: VH, item: Model, position: Int, payloads: List<Any>) {
        holder.bind(item, position, payloads)
    }
}
