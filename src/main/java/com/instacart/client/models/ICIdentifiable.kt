package com.instacart.client.models

import com.instacart.client.core.recycler.diff.ICDiffer

/**
 * Implementers expose a String id; this interface alone does not require it to be unique.
 */
interface ICIdentifiable {
  val id: String

  /**
   * Items are the same when their ids are; contents are compared by equality.
   */
  class Differ<T : ICIdentifiable> : ICDiffer<T> {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.id == newItem.id
  }
}
