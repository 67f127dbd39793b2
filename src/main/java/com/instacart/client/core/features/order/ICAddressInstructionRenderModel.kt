/*
 * Render model for an order's address instructions. It carries the order, its delivery, whether
 * instructions show, and a callback for changing the address notes, and address reads through to
 * the order.
 */
package com.instacart.client.core.features.order

import com.instacart.client.api.address.ICAddress
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICAddressInstructionRenderModel(
    override val id: String,
    val order: ICOrder,
    val orderDelivery: ICOrderDelivery,
    val showInstructions: Boolean,
    val onUpdateAddressNotes: (String) -> Unit
) : ICIdentifiable, ICUsesCustomPayload {
  val address: ICAddress
    get() = order.address

  /**
   * Equality ignores id and the onUpdateAddressNotes lambda, and compares the address note
   * explicitly; hashCode is derived from the same fields that equality compares.
   */
  override fun equals(other: Any?): Boolean {
    return when (other) {
      is ICAddressInstructionRenderModel -> {
        order == other.order &&
            orderDelivery == other.orderDelivery &&
            showInstructions == other.showInstructions &&
            order.address.note == other.address.note
      }

      else -> false
    }
  }

  /**
   * Combines the same four values that equals compares, using the usual multiply-by-31 step, so
   * models that are equal share a hash. The id and the lambda are left out.
   */
  override fun hashCode(): Int {
    var result = order.hashCode()
    result = 31 * result + orderDelivery.hashCode()
    result = 31 * result + showInstructions.hashCode()
    result = 31 * result + order.address.note.hashCode()
    return result
  }
}
