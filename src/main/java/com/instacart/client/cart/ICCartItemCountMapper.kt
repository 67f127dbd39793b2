/*
 * Maps each cart event to the controller's current cart item count. Until a backend update has
 * been received, it emits an empty observable, so early events produce no count.
 */
package com.instacart.client.cart

import com.instacart.client.cart.event.ICCartEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCartItemCountMapper(private val ICCartController: ICCartController) : Function<ICCartEvent, Observable<out Number>> {

	override fun apply(it: ICCartEvent): Observable<out Number> {
		return ICCartController.cart.getCartItemCount()
			.takeIf { ICCartController.cart.backendUpdateEverReceived }
			?.let { Observable.just(it) }
			?: Observable.empty()
	}
}
