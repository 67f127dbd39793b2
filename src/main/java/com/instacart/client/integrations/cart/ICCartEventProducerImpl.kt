/*
 * Turns the cart service's stream of current cart controllers into typed observables. Raw events
 * come from the active cart and are narrowed to item events, which feed the added-to-cart signal,
 * the triggered actions and the toast notifications. Group-cart switches are read straight from
 * the controller stream.
 */
package com.instacart.client.integrations.cart

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICShowToastNotification
import com.instacart.client.api.cart.ICCart
import com.instacart.client.browse.notification.ICCartEventProducer
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.event.ICCartItemEvent

import io.reactivex.rxjava3.core.Observable

class ICCartEventProducerImpl(
    val cartService: ICCartService
) : ICCartEventProducer {
    fun events(): Observable<Any> {
        return cartService
            .currentCartControllerStream()
            .filter { it.cart.properties.id.isNotBlank() }
            .switchMap { it.cartEventStream() }
    }

    override fun itemAddedToCart(): Observable<Unit> =
        itemEvents().filter { it.isUserAction && it.added.isNotEmpty() }.map { }

    override fun changedToGroupCart(): Observable<ICCart> =
        cartService.currentCartControllerStream()
            .map { it.cart }
            .filter { it.properties.isGroupCart }
            .distinctUntilChanged { cart -> cart.properties.id }

    override fun cartTriggeredActions(): Observable<ICAction> =
        itemEvents().flatMapIterable { listOfNotNull(it.meta?.triggeredAction) }

    override fun notificationEvents(): Observable<ICShowToastNotification> =
        itemEvents().flatMapIterable { listOfNotNull(it.meta?.action?.data as? ICShowToastNotification) }

    private fun itemEvents(): Observable<ICCartItemEvent> = events().ofType(ICCartItemEvent::class.java)
}
