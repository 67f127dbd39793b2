/*
 * Handles each backend cart update. When updateItemIdsV3 is non-empty, it first asks the
 * controller's pricing service to fetch prices for those ids. It then forwards the update as a
 * BackendUpdate on the controller's sync event stream.
 */
package com.instacart.client.cart

import io.reactivex.rxjava3.functions.Consumer

public class ICCartBackendUpdateConsumer(private val controller: com.instacart.client.cart.ICCartController) : Consumer<com.instacart.client.api.cart.v3.ICCartUpdate> {
	override fun accept(backendUpdate: com.instacart.client.api.cart.v3.ICCartUpdate) {
		if (backendUpdate.updateItemIdsV3.isNotEmpty()) {
			controller.pricingService.fetchPrice(backendUpdate.updateItemIdsV3)
		}
		controller.syncEventStream.accept(com.instacart.client.cart.ICCartController.SyncEvent.BackendUpdate(backendUpdate))
	}
}
