/*
 * Holds the active cart controller and announces changes through relays. setCurrentCartController
 * stores the controller and pushes it and its cart id. The streams replay the stored controller
 * first, then later pushes with a new cart id.
 */
package com.instacart.client.cart

import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICCartMemoryCache {
    var currentCartController: ICCartController = ICCartController.EMPTY
        private set

    /**
     * Publishes without replay, so late subscribers miss earlier controllers. cartControllerStream
     * makes up for this with startWithItem.
     */
    val currentControllerRelay = PublishRelay.create<ICCartController>()
    /**
     * Replays the latest cart id to each new subscriber.
     */
    val currentCartIdRelay = BehaviorRelay.create<String>()

    fun cartControllerStream(): Observable<Option<ICCartController>> {
        return currentControllerRelay
            .startWithItem(currentCartController)
            .distinctUntilChanged { it.cart.properties.id }
            .map { controller ->
                // A controller whose cart has no id counts as no cart
                if (controller.cart.properties.id.isBlank()) Option.empty() else controller.toOption()
            }
    }

    /**
     * The controllers of carts with an id, starting with the current one.
     */
    fun currentCartControllerStream(): Observable<ICCartController> =
        cartControllerStream().flatMap(ICCartControllerMapNotNull())

    fun setCurrentCartController(controller: ICCartController?) {
        val controllerValue = controller ?: ICCartController.EMPTY
        currentCartController = controllerValue
        // Null resets the stored controller to EMPTY, but neither relay emits, so subscribers keep
        // their last value.
        if (controller != null) {
            currentControllerRelay.accept(controller)
            currentCartIdRelay.accept(controller.cart.properties.id)
        }
    }
}
