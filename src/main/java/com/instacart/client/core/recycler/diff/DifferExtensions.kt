/*
 * Adapts a RecyclerView DiffUtil.ItemCallback to ICDiffer, forwarding all three checks unchanged.
 */
package com.instacart.client.core.recycler.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Each call goes to the receiver through this@toDiffer, so the callback's own payload rules still
 * apply.
 */
fun <T : Any> DiffUtil.ItemCallback<T>.toDiffer(): ICDiffer<T> {
  return object : ICDiffer<T> {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
      return this@toDiffer.areItemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
      return this@toDiffer.areContentsTheSame(oldItem, newItem)
    }

    override fun getChangePayload(oldItem: T, newItem: T): Any? {
      return this@toDiffer.getChangePayload(oldItem, newItem)
    }
  }
}
