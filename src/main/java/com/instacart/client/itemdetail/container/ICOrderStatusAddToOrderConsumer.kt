/*
 * Handles each loading, content or error event from an add-to-order request and turns it into side
 * effects on the shared ICOrderStatusAddToOrderUseCase. On content, it passes the updated order
 * and item id to the order item processor, then emits a success toast. The toast includes the
 * delivery's status message when one exists for the item's warehouse. On error, a triggered action
 * is emitted if the error carries one; otherwise an error toast is emitted. Loading does nothing.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.error.extractTriggeredAction
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

internal class ICOrderStatusAddToOrderConsumer(
  private val useCase: ICOrderStatusAddToOrderUseCase,
  private val dataQty: ICOrderStatusAddToOrderDataQty
) : Consumer<UCT<*>> {

  override fun accept(uct: UCT<*>) {
    when (val lce = uct.asLceType()) {
      is Type.Content -> {
        // The content value is assumed to be an ICOrder; any other type fails this cast with a
        // ClassCastException.
        val updatedOrder = lce.value as ICOrder
        useCase.orderItemUpdateProcessor.updateOrder(updatedOrder, dataQty.legacyItemId)
        val warehouseId = dataQty.data.warehouseId
        // An empty warehouse id skips the lookup. A missing delivery or missing status message
        // also gives "", so the plain success text is used.
        val orderWarning = if (warehouseId.isNotEmpty()) {
          updatedOrder.findOrderDeliveryByWarehouseId(warehouseId)?.orderStatusMessage?.message
            ?: ""
        } else {
          ""
        }
        // With a warning such as "Delivery delayed", the text is formatted with that warning as
        // its argument.
        val message = when {
          orderWarning.isEmpty() -> useCase.resourceLocator.getString(R.string.ic__update_order_in_progress_success)
          else -> {
            useCase.resourceLocator.getString(R.string.ic__update_order_in_progress_success_with_warning, orderWarning)
          }
        }
        useCase.toastRelay.accept(message)
      }

      is Type.Error.ThrowableType -> {
        val throwable = lce.value
        // A triggered action takes priority over the toast, so the caller can run the action
        // instead of only showing an error.
        val action = throwable.extractTriggeredAction()
        if (action != null) {
          useCase.triggeredActionRelay.accept(action)
        } else {
          // errorMessage receives the generic failure string, which it uses when the error has no
          // message of its own.
          useCase.toastRelay.accept(throwable.errorMessage(useCase.resourceLocator.getString(R.string.ic__update_order_in_progress_failure)))
        }
      }

      is Type.Loading.UnitType -> {
      }

      else -> throw IllegalStateException("this should not happen: $lce")
    }
  }
}
