package com.instacart.client.orderstatus.deliveryimage

import com.instacart.client.core.recycler.diff.ICDiffer

class ICAttendedDeliveryImageDiffer : ICDiffer<Any> {
  override fun areContentsTheSame(old: Any, new: Any) = old == new

  // There is only ever one delivery image row.
  override fun areItemsTheSame(old: Any, new: Any) = true

  /**
   * The whole new model is passed as the change payload.
   */
  override fun getChangePayload(old: Any, new: Any): Any? = new
}
