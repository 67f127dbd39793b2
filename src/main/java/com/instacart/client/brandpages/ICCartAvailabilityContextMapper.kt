/*
 * Builds the cart availability context for one retailer from the whole cart. The mapper only
 * passes the cart and its retailer id to the private builder. The builder keeps that retailer's
 * items and derives item and unit counts, a subtotal and the alcohol and prescription flags from
 * them.
 */
package com.instacart.client.brandpages

import com.instacart.client.api.cart.ICCart
import com.instacart.client.graphql.core.type.AvailabilityCartContext
import com.instacart.client.graphql.core.type.SharedMoneyInput
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class ICCartAvailabilityContextMapper(
  val retailerId: String,
) : Function<ICCart, AvailabilityCartContext> {

  override fun apply(cart: ICCart): AvailabilityCartContext {
    return createAvailabilityCartContext(cart, retailerId)
  }
}

private fun createAvailabilityCartContext(cart: ICCart, retailerId: String): AvailabilityCartContext {
  // Only this retailer's items count, so a cart without any gives zero counts, zero units and
  // false flags.
  val cartItems = cart.items.filter { it.retailerId == retailerId }
  val configuredCartItems = cartItems.filter { it.isConfiguredItem }
  val cartId = cart.properties.id

  // Quantities are summed as doubles, so 2 and 1.5 give 3.5 units.
  val totalQuantity = cartItems.sumOf { it.quantity.toDouble() }
  // The server's subtotal for this retailer is used when present. Only when it is missing is a
  // warning logged and the subtotal computed locally.
  val subtotal = (cart.properties.subTotalsByRetailer[retailerId] ?: run {
    ICLog.w("Could not find subtotals for retailer $retailerId, falling back to inaccurate local calculation")
    // The local subtotal is quantity times price per unit, and a missing price counts as zero: 2
    // units at 3.50 plus 1 unpriced unit give 7.0.
    cart.items.filter { it.retailerId == retailerId }.sumOf { cartItem ->
      cartItem.quantity.toDouble() * (cartItem.legacyAttributes.item.pricing.pricePerUnit ?: BigDecimal.ZERO).toDouble()
    }
  }).let {
    SharedMoneyInput(
      currencyCode = "UNKNOWN",
      amount = it
    )
  }

  // The configured counts cover only items flagged as configured. The alcoholic flag is compared
  // with true because it may be null, and null counts as not alcoholic.
  return AvailabilityCartContext(
    cartId = cartId,
    numItems = cartItems.size,
    numUnits = totalQuantity,
    subtotal = subtotal,
    numConfiguredItems = configuredCartItems.size,
    numConfiguredUnits = configuredCartItems.sumOf { it.quantity.toDouble() },
    alcoholic = cartItems.any { it.isAlcoholic == true },
    rx = cartItems.any { it.isRx },
  )
}
