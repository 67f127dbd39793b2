/*
 * Diffs a single delivery instructions row, where items always match and changes are judged by
 * equality.
 */
package com.instacart.client.orderstatus.deliverydetails.instructions

import com.instacart.client.core.recycler.diff.ICDiffer

class ICDeliveryInstructionsDiffer : ICDiffer<Any> {
  override fun areContentsTheSame(old: Any, new: Any) = old == new

  // There is only ever one instructions row.
  override fun areItemsTheSame(old: Any, new: Any) = true

  /**
   * The new model itself is used as the change payload.
   */
  override fun getChangePayload(old: Any, new: Any): Any? = new
}
