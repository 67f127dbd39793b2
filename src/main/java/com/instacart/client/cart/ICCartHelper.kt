package com.instacart.client.cart

import com.instacart.client.api.cart.ICCart
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.items.ICItemQuantity
import com.instacart.library.util.ILBigDecimalUtil

fun ICCart.findCartItemV2(legacyItemId: ICLegacyItemId, default: ICCartItem?): ICCartItem? {
  // Falls back to default when the id is not in the cart's index.
  return itemLegacyIdIndex[legacyItemId] ?: default
}

/**
 * Drops every item whose legacy id matches any removed item, keeping the original order; an empty
 * removed list returns this list unchanged.
 */
fun List<ICCartItem>.removeCartItems(removed: List<ICCartItem>): List<ICCartItem> {
  if (removed.isEmpty()) return this
  return mapNotNull { cartItem ->
    cartItem.takeIf { removed.firstOrNull { it.legacyItemId == cartItem.legacyItemId } == null }
  }
}

fun ICCartItem.itemQuantity(): ICItemQuantity {
  return ICItemQuantity(value = quantity, measure = quantityType)
}

/**
 * [itemsToUpdate] The items to merge into the cart.

 * [prune] Whether or not to remove cart items that get a 0 quantity (default = false).
 *
 * [preserveNewItems] Whether or not to add items from [itemsToUpdate] that weren't
 * in this list into the returned list (default = false).
 */
fun List<ICCartItem>.updateCartItems(
    itemsToUpdate: List<ICCartItem>,
    prune: Boolean = false,
    preserveNewItems: Boolean = false
): List<ICCartItem> {
  // An empty update list returns this list unchanged, whatever the flags are.
  return if (itemsToUpdate.isEmpty()) {
    this
  } else {
    buildList {
      // Track ids of items already in this list so that preserveNewItems
      // doesn't add them a second time
      val usedItemIds = mutableListOf<ICLegacyItemId>()

      // Items in this list keep their position; a matching update replaces the whole item, not
      // just its quantity.
      val updatedTimeSlots = this@updateCartItems.map { cartItem ->
        val updateItem = itemsToUpdate.firstOrNull { it.legacyItemId == cartItem.legacyItemId }
        when {
          updateItem != null -> {
            usedItemIds += cartItem.legacyItemId
            // A zero-quantity update is removed only when prune is set; otherwise the
            // zero-quantity item stays in the list.
            if (ILBigDecimalUtil.isZero(updateItem.quantity) && prune) {
              null
            } else {
              updateItem
            }
          }
          else -> {
            cartItem
          }
        }
      }.filterNotNull()

      addAll(updatedTimeSlots)
      if (preserveNewItems) {
        // Updates with no match in this list go at the end, in the order they appear in
        // itemsToUpdate.
        addAll(itemsToUpdate.filter { usedItemIds.contains(it.legacyItemId).not() })
      }
    }
  }
}
