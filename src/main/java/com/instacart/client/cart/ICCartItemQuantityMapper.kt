package com.instacart.client.cart

import com.instacart.client.api.items.ICLegacyItemId
import io.reactivex.rxjava3.functions.Function

/**
 * Ignores the event itself and re-reads the quantity, so any cart event recomputes this item's
 * current quantity.
 */
public class ICCartItemQuantityMapper(private val controller: com.instacart.client.cart.ICCartController, private val legacyItemId: ICLegacyItemId) : Function<com.instacart.client.cart.event.ICCartEvent, com.instacart.client.items.ICItemQuantity> {
	override fun apply(event: com.instacart.client.cart.event.ICCartEvent): com.instacart.client.items.ICItemQuantity {
		return controller.getItemQuantity(legacyItemId)
	}
}
