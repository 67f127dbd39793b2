package com.instacart.client.core.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Use to create view holder based on view binding
 */
abstract class ICBindingViewHolder<Binding: ViewBinding, in T>(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * An empty payloads list means a full bind. A non-empty list holds only the change payloads
     * for a partial update.
     */
    abstract fun bind(model: T, position: Int, payloads: List<Any>)
}
