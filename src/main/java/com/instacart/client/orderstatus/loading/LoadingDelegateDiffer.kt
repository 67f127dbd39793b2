/*
 * Compares Loading rows for list diffing. Loading is a single object, so any two items count as
 * the same row with equal contents.
 */
package com.instacart.client.orderstatus.loading

import com.instacart.client.core.recycler.diff.ICDiffer

internal class LoadingDelegateDiffer : ICDiffer<ICLoadingDelegate.Loading> {
  override fun areItemsTheSame(oldItem: ICLoadingDelegate.Loading, newItem: ICLoadingDelegate.Loading): Boolean = true

  override fun areContentsTheSame(oldItem: ICLoadingDelegate.Loading, newItem: ICLoadingDelegate.Loading): Boolean = oldItem == newItem

  /**
   * The new item is returned as the change payload.
   */
  override fun getChangePayload(oldItem: ICLoadingDelegate.Loading, newItem: ICLoadingDelegate.Loading): Any? = newItem
}
