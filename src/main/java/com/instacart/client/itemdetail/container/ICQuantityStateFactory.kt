/*
 * Builds the item detail quantity state from either the cart or an existing order. Both
 * constructors store their arguments as Any. createQuantityState then casts them to the type the
 * item context needs: ICItemQuantityHost for the cart, or ICItemOrderUseCase for the order.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.android.ICFragmentUseCase
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.globalhometabs.ICGlobalHomeTabsKey
import com.instacart.client.itemdetails.footer.ICItemQuantityHost
import com.instacart.client.items.ICItemOrderUseCase
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.items.order.ICOrderItemUpdateService
import java.math.BigDecimal

class ICQuantityStateFactory {

  /**
   * Typed as Any so either constructor can fill it. Each cast in createQuantityState decides which
   * type is actually required.
   */
  private val host: Any
  private val orderQuantityUseCase: Any

  constructor(host: ICGlobalHomeTabsKey, orderQuantityUseCase: ICFragmentUseCase) {
    this.host = host
    this.orderQuantityUseCase = orderQuantityUseCase
  }

  constructor(host: ICItemQuantityHost, orderQuantityUseCase: ICItemOrderUseCase) {
    this.host = host
    this.orderQuantityUseCase = orderQuantityUseCase
  }

  fun createQuantityState(
    legacyId: ICLegacyItemId,
    defaultQty: BigDecimal = BigDecimal.ZERO,
    itemContext: ICItemContext = ICItemContext.Cart
  ): ICItemDetailState.QuantityState {
    // Example: for an order item with no stored quantity, the lookup gives null, which becomes
    // EMPTY. EMPTY is then replaced by defaultQty with a null measure, so the default of zero
    // gives value 0.
    val itemQuantity = when (itemContext) {
      is ICItemContext.Cart -> (host as ICItemQuantityHost).getItemQuantity(legacyId)
      is ICItemContext.Order -> {
        val orderService = (orderQuantityUseCase as ICItemOrderUseCase).orderService
        (orderService as ICOrderItemUpdateService)
          .itemQuantity(itemContext.orderId, legacyId)
          ?: ICItemQuantity.EMPTY
      }
    }.takeIf { it != ICItemQuantity.EMPTY } ?: ICItemQuantity(defaultQty, null)
    // A zero quantity is shown as one, e.g. an item not in the cart still offers a quantity of 1
    // to add; a zero of any scale, such as 0.00, counts as zero.
    val quantity = if (itemQuantity.value.signum() == 0) BigDecimal.ONE else itemQuantity.value
    // The argument order is: a constant of one, the stored quantity, the quantity to show, the
    // measure, and whether the host allows toggling the quantity type.
    return ICItemDetailState.QuantityState(BigDecimal.ONE, itemQuantity.value, quantity, itemQuantity.measure, (host as ICItemQuantityHost).quantityTypeToggleAllowed())
  }
}
