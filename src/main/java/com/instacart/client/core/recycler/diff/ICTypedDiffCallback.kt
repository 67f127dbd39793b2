/*
 * Implements DiffUtil's list callback over an old and a new item list, choosing a differ for each
 * compared pair. Each check first asks the adapter's delegate registry for a differ, then the diff
 * manager's resolvers, and finally falls back to plain equality. Change payloads have no equality
 * fallback and end as null.
 */
package com.instacart.client.core.recycler.diff

import androidx.recyclerview.widget.DiffUtil
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter

class ICTypedDiffCallback(
  val old: List<Any>,
  val new: List<Any>,
  val diffManager: ICTypedDiffManager,
  val adapter: ICSimpleDelegatingAdapter
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int {
    return old.size
  }

  override fun getNewListSize(): Int {
    return new.size
  }

  /**
   * Takes the first delegate that claims each item. It returns a differ only when both items map
   * to the same delegate and delegateToDiffer has an entry for it.
   */
  fun differFromAdapter(oldItem: Any, newItem: Any): ICDiffer<Any>? {
    val delegatesManager = adapter.delegateManager
    val oldItemDelegate = delegatesManager.delegates.find { it.isForObject(oldItem) }
    val newItemDelegate = delegatesManager.delegates.find { it.isForObject(newItem) }
    // Mismatched delegates, including one item being unclaimed, yield null so the caller falls
    // through to the manager.
    if (oldItemDelegate != newItemDelegate) {
      return null
    } else if (newItemDelegate != null) {
      return delegatesManager.delegateToDiffer[newItemDelegate]
    }
    return null
  }


  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = old[oldItemPosition]
    val newItem = new[newItemPosition]

    // A differ's false answer is kept; only a missing differ falls through. For example, an
    // adapter differ returning false ends the chain here and equals is never tried.
    return differFromAdapter(oldItem, newItem)?.areItemsTheSame(oldItem, newItem)
      ?: diffManager.resolveDiffer(oldItem, newItem)?.areItemsTheSame(oldItem, newItem)
      ?: (oldItem == newItem)
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = old[oldItemPosition]
    val newItem = new[newItemPosition]

    return differFromAdapter(oldItem, newItem)?.areContentsTheSame(oldItem, newItem)
      ?: diffManager.resolveDiffer(oldItem, newItem)?.areContentsTheSame(oldItem, newItem)
      ?: (oldItem == newItem)
  }

  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
    val oldItem = old[oldItemPosition]
    val newItem = new[newItemPosition]

    // A null payload from the adapter differ also falls through to the manager's differ. The
    // result stays null when neither source supplies a payload.
    return differFromAdapter(oldItem, newItem)?.getChangePayload(oldItem, newItem)
      ?: diffManager.resolveDiffer(oldItem, newItem)?.getChangePayload(oldItem, newItem)
  }
}
