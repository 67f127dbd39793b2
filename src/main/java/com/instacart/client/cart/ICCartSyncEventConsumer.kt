/*
 * Applies each controller sync event to the controller's cart and republishes it through the cart
 * event manager. Local Items events turn updates for items that are no longer available into
 * separate removals, then merge the remaining updates and the removals into the item list. Backend
 * updates replace items and properties with the computed diff. After either case, the index size
 * is compared with the item count to catch duplicates. Any exception is logged and swallowed, so
 * the stream never sees an error.
 */
package com.instacart.client.cart

import com.instacart.client.cart.event.ICCartItemEvent
import com.instacart.client.cart.event.ICCurrentCartUpdatedEvent
import com.instacart.client.logging.ICLog
import com.instacart.client.api.cart.ICCartProperties
import io.reactivex.rxjava3.functions.Consumer

class ICCartSyncEventConsumer(private val controller: com.instacart.client.cart.ICCartController) : Consumer<com.instacart.client.cart.ICCartController.SyncEvent> {
	override fun accept(event: com.instacart.client.cart.ICCartController.SyncEvent) {
		try {
			when (event) {
                is com.instacart.client.cart.ICCartController.SyncEvent.Items -> {
                    val updatedItems = mutableListOf<com.instacart.client.api.cart.ICCartItem>()
                    event.updated.forEach {
                        // An item is kept only if it is available or unlisted. Otherwise it is
                        // dropped from this batch.
                        val isNoLongerAvailable = (it.legacyAttributes.item.isAvailable() || it.legacyAttributes.unlisted).not()
                        if (isNoLongerAvailable) {
                            ICLog.d("item is no longer available")
                            // This pushes a separate removal event onto syncEventStream instead of
                            // removing the item in this pass.
                            controller.removeCartItem(cartItem = it, isUserAction = false)
                        } else {
                            updatedItems.add(it)
                        }
                    }
                    val syncedItems =
                        controller.cart.items.toMutableList().updateCartItems(updatedItems).removeCartItems(event.removed)
                    // Local edits keep the current properties and only change the item list.
                    controller.cart = controller.cart.withPropertiesAndItems(properties = controller.cart.properties, items = syncedItems)
                    controller.cartEventManager.publishEvent(
                        ICCartItemEvent(
                            emptyList(),
                            updatedItems,
                            event.removed,
                            event.isUserAction,
                            lastUpdatedAt = controller.cart.properties.updatedAt,
                        )
                    )
                }
				is com.instacart.client.cart.ICCartController.SyncEvent.BackendUpdate -> {
					val diff =
						event.update.getDiff(controller.cart.itemLegacyIdIndex, filter = ICCartControllerIncomingItemFilter)
					val newProperties =
						ICCartProperties.from(event.update.configuration, isGroupCart = controller.cart.properties.isGroupCart)
				    val oldProperties = controller.cart.properties
					// Setting backendUpdateEverReceived is what lets the item count mapper start
					// emitting counts.
					controller.cart = controller.cart.withPropertiesAndItems(newProperties, items = diff.all).copy(backendUpdateEverReceived = true)
				    // A properties event is published only when the configuration actually
				    // changed.
				    if (oldProperties != newProperties) {
				        controller.cartEventManager.publishEvent(ICCurrentCartUpdatedEvent)
				    }
					// An item event is sent only when the diff added, updated or removed at least
					// one item.
					if (diff.added.size + diff.updated.size + diff.removed.size > 0) {
						controller.cartEventManager.publishEvent(
							ICCartItemEvent(
								added = diff.added,
								updated = diff.updated,
								removed = diff.removed,
								isUserAction = false,
							    lastUpdatedAt = event.update.configuration.updatedAt,
								meta = event.update.meta,
							)
						)
					}
				}
			}
			// fewer indexed ids than items means the same item is in the cart more than once
			if (controller.cart.itemLegacyIdIndex.keys.size < controller.cart.getCartItemCount()) {
				// In debug builds the throw is caught by the catch below, so both variants end up
				// logging rather than crashing.
				if (controller.appInfo.isDebugBuildVariant) {
					throw IllegalArgumentException("Duplicates in cart")
				}
				ICLog.e("Duplicates in cart")
			}
		} catch (e: Exception) {
			// Logging here keeps a failing event from terminating whatever is feeding this
			// consumer.
			ICLog.e(e)
		}
	}
}
