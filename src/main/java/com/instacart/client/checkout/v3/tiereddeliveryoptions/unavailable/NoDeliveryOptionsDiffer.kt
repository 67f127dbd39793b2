/*
 * Diff rules for the no-delivery-options row, whose model is a singleton object, so every compared
 * pair is one instance.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.unavailable

import com.instacart.client.core.recycler.diff.ICDiffer

class NoDeliveryOptionsDiffer : ICDiffer<ICNoDeliveryOptionsRenderModel> {
  override fun areItemsTheSame(old: ICNoDeliveryOptionsRenderModel, new: ICNoDeliveryOptionsRenderModel): Boolean {
    return true
  }

  override fun areContentsTheSame(old: ICNoDeliveryOptionsRenderModel, new: ICNoDeliveryOptionsRenderModel): Boolean {
    // Default object equality is identity, so this always returns true.
    return old == new
  }

  override fun getChangePayload(old: ICNoDeliveryOptionsRenderModel, new: ICNoDeliveryOptionsRenderModel): ICNoDeliveryOptionsRenderModel {
    return new
  }
}
