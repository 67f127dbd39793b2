package com.instacart.client.promotedaisles

import com.instacart.client.core.recycler.diff.ICDiffer

internal class CreativeItemCardDiffer : ICDiffer<Any> {

  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
    // Every card counts as the same item; changes are handled through the contents check.
    return true
  }

  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
    return oldItem == newItem
  }

  /**
   * Any content change hands the whole new card as payload; the cast throws if a different item
   * type reaches this differ.
   */
  override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
    return newItem as ICCreativeItemCard
  }
}
