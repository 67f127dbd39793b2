/*
 * Treats any two pill row models as the same item with changed contents, so each update rebinds
 * the row, with the new model as payload.
 */
package com.instacart.design.delegates

import com.instacart.client.core.recycler.diff.ICDiffer

class ICPillsHorizontalListRenderModelCompanionDiffer : ICDiffer<Any> {
  override fun areContentsTheSame(
      oldItem: Any,
      newItem: Any
  ): Boolean {
    newItem as ICPillsHorizontalListRenderModel
    oldItem as ICPillsHorizontalListRenderModel
    // Always false, so even equal models get rebound.
    return false
  }

  override fun areItemsTheSame(
      oldItem: Any,
      newItem: Any
  ): Boolean {
    newItem as ICPillsHorizontalListRenderModel
    oldItem as ICPillsHorizontalListRenderModel
    // Always true, so the existing row view is updated in place rather than replaced.
    return true
  }

  override fun getChangePayload(
      oldItem: Any,
      newItem: Any
  ): Any? {
    newItem as ICPillsHorizontalListRenderModel
    oldItem as ICPillsHorizontalListRenderModel
    return newItem
  }
}
