package com.instacart.client.cart

import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.items.ICLegacyItemId
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The rules the cart controller applies when a sync brings changed and removed items
 * (ICCartSyncEventConsumer: items.updateCartItems(updated).removeCartItems(removed)).
 */
class ICCartHelperTest {
  private fun item(id: String, quantity: Int) = ICCartItem(legacyItemId = ICLegacyItemId(id), quantity = BigDecimal(quantity))

  private fun List<ICCartItem>.summary() = map { it.legacyItemId.value to it.quantity.toInt() }

  private val cart = listOf(item("a", 1), item("b", 2), item("c", 3))

  @Test fun syncReplacesItemsInPlaceAndDropsRemovedOnes() {
    val synced = cart.updateCartItems(listOf(item("b", 5), item("new", 1))).removeCartItems(listOf(item("a", 0)))

    assertEquals(listOf("b" to 5, "c" to 3), synced.summary())
  }

  @Test fun zeroQuantityIsPrunedOnlyWhenAskedAndNewItemsAreAppendedOnlyWhenAsked() {
    val updates = listOf(item("c", 0), item("new", 4))

    assertEquals(listOf("a" to 1, "b" to 2, "c" to 0), cart.updateCartItems(updates).summary())
    assertEquals(listOf("a" to 1, "b" to 2, "new" to 4), cart.updateCartItems(updates, prune = true, preserveNewItems = true).summary())
  }
}
