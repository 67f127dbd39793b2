/*
 * Holds a finished-checkout event until navigation is allowed, then hands it to the caller's
 * callback. Events come from the relay, which navigateToOrderDetails feeds, preceded by any event
 * the store still holds; navigation-flag changes come from navigationUseCase. Both streams become
 * reducers on one State loop. While navigation is blocked, an event is saved to the store and kept
 * in state; once allowed, a Navigate effect clears the store and invokes the callback.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.core.ICActivityNavigationUseCase
import com.instacart.formula.Next
import com.instacart.formula.Reducers
import com.instacart.formula.StateLoop
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICCheckoutFinishedUseCase(
    private val navigationUseCase: ICActivityNavigationUseCase,
    private val store: ICCheckoutFinishedStore
) {
    /**
     * A PublishRelay keeps nothing, so an event accepted while no loop is subscribed is never
     * delivered.
     */
    internal val relay = PublishRelay.create<ICCheckoutFinishedEvent>()

    fun events(onTerminateEvent: (ICCheckoutFinishedEvent) -> Unit): Observable<Any> {
        val modifications = Modifications()
        val reducers = Observable.merge(
            navigationUseCase.canNavigateStream().map { canNavigate ->
                modifications.onNavigationFlagChanged(canNavigate)
            },
            checkedOutEvents().map { event ->
                modifications.onNavigationEvent(event)
            }
        )
        // Starting with canNavigate false means an event that arrives before the first flag
        // emission is saved, not navigated.
        return StateLoop(
            State(canNavigate = false, navigationFinishedEvent = null),
            reducers,
            onEffect = { effect ->
                when (effect) {
                    is Effect.Save -> store.save(effect.event)
                    is Effect.Navigate -> {
                        // The store is cleared before the callback, so a later events()
                        // subscription does not replay an event already handled.
                        store.clear()
                        onTerminateEvent.invoke(effect.event)
                    }
                }
            }
        )
            .createLoop()
            .flatMap { Observable.empty<Any>() }
    }

    private fun checkedOutEvents(): Observable<ICCheckoutFinishedEvent> {
        // Emits the persisted event, if any, ahead of new ones.
        val savedEvent = Observable.defer {
            // Deferred so the store is read at each subscription, not when checkedOutEvents is
            // called.
            store.read()?.let { Observable.just(it) } ?: Observable.empty()
        }
        return relay.startWith(savedEvent)
    }

    fun navigateToOrderDetails(event: ICNavigateToOrderModel) {
        relay.accept(
            ICCheckoutFinishedEvent.Order(
                orderId = event.legacyOrderId,
                isPickup = event.isPickup,
                isMulti = event.isMulti,
            )
        )
    }

    internal data class State(
        val canNavigate: Boolean,
        val navigationFinishedEvent: ICCheckoutFinishedEvent?,
    )

    internal sealed class Effect {
        data class Save(val event: ICCheckoutFinishedEvent) : Effect()
        data class Navigate(val event: ICCheckoutFinishedEvent) : Effect()
    }

    internal class Modifications : Reducers<State, Effect>() {

        fun onNavigationFlagChanged(canNavigate: Boolean) = reduce { state ->
            var newState = state.copy(canNavigate = canNavigate)

            // For example, an event arrives while blocked; when the flag turns true, it navigates
            // once, and clearing it means a second true emission does nothing.
            val pendingEvent = if (canNavigate) state.navigationFinishedEvent else null
            if (pendingEvent != null) {
                newState = newState.copy(navigationFinishedEvent = null)
            }

            Next(
                state = newState,
                effects = pendingEvent?.let { setOf(Effect.Navigate(it)) } ?: emptySet()
            )
        }

        fun onNavigationEvent(
            navigationFinishedEvent: ICCheckoutFinishedEvent
        ) = reduce { state ->
            if (state.canNavigate) {
                Next(
                    state = state,
                    effects = setOf(Effect.Navigate(navigationFinishedEvent))
                )
            } else {
                // A second event while blocked replaces the first, so only the latest navigates.
                Next(
                    state = state.copy(navigationFinishedEvent = navigationFinishedEvent),
                    effects = setOf(Effect.Save(navigationFinishedEvent))
                )
            }
        }
    }
}
