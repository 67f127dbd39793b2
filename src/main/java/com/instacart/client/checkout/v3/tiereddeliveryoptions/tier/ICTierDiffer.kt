/*
 * Tells the list's diffing that tier rows are the same item when ids match and unchanged when
 * models are equal, and passes the whole new model as the change payload.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import com.instacart.client.core.recycler.diff.ICDiffer

class ICTierDiffer : ICDiffer<ICTierRenderModel> {
  override fun areItemsTheSame(
    oldItem: ICTierRenderModel,
    newItem: ICTierRenderModel
  ): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(
    oldItem: ICTierRenderModel,
    newItem: ICTierRenderModel
  ): Boolean = oldItem == newItem

  override fun getChangePayload(
      oldItem: ICTierRenderModel,
      newItem: ICTierRenderModel
  ): Any? {
    return newItem
  }
}
