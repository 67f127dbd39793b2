/*
 * List diffing for order item rows that matches rows by key and compares them by full data-class
 * equality.
 */
package com.instacart.client.orderstatus.items.item

import com.instacart.client.core.recycler.diff.ICDiffer

class ICOrderItemSpecDiffer : ICDiffer<Any?> {
  override fun areItemsTheSame(
    oldItem: Any?,
    newItem: Any?
  ): Boolean {
    oldItem as ICOrderItemSpec
    newItem as ICOrderItemSpec
    return oldItem.key == newItem.key
  }

  override fun areContentsTheSame(
    oldItem: Any?,
    newItem: Any?
  ): Boolean {
    // Equality covers every field, including the onClick lambdas, which compare by reference.
    oldItem as ICOrderItemSpec
    newItem as ICOrderItemSpec
    return oldItem == newItem
  }

  override fun getChangePayload(
    oldItem: Any?,
    newItem: Any?
  ): Any? {
    oldItem as ICOrderItemSpec
    newItem as ICOrderItemSpec
    // The whole new spec is passed on as the change payload.
    return newItem
  }
}
