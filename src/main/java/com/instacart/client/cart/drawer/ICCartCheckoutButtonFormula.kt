/*
 * Turns a stream of computed cart containers and the cart's sync events into an optional checkout
 * button. Each evaluate reads State, looks for the checkout action module in the last container
 * that had content, and builds the button model from it, or None when there is none. The updates
 * feed container events and the cart-update flag back into State, and each transition triggers a
 * new evaluate. A click records analytics and then closes the cart through the Input callback.
 */
package com.instacart.client.cart.drawer

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.action.takeIfNotEmpty
import com.instacart.client.api.cart.ICCartCheckoutActionModule
import com.instacart.client.api.modules.ICModules
import com.instacart.client.cart.ICCartController
import com.instacart.client.cart.ICCartService
import com.instacart.client.containers.ICCartContainerParamUseCase.CartContainerContext
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICCartCheckoutButtonFormula(
    internal val analyticsService: ICContainerAnalyticsService,
    private val cartService: ICCartService,
) : Formula<ICCartCheckoutButtonFormula.Input, ICCartCheckoutButtonFormula.State, Option<ICCartCheckoutButtonRenderModel>>() {

    class Input(
        val containerEvents: Observable<UCT<ICComputedContainer<CartContainerContext>>>,
        val closeCartAction: () -> Unit,
    )

    /**
     * The last event is kept apart from the last container with content, so a loading or error
     * event keeps the button already shown instead of removing it.
     */
    data class State(
        val containerEvent: UCT<ICComputedContainer<CartContainerContext>> = Type.Loading.UnitType,
        val currentContainer: ICComputedContainer<CartContainerContext>? = null,
        val isUpdatingCart: Boolean = false,
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Option<ICCartCheckoutButtonRenderModel>> {
        val snapshot = this
        val currentContainer = snapshot.state.currentContainer
        /**
         * This is null before any container with content has arrived, or when that container has
         * no checkout action module; either case renders None.
         */
        val checkoutActionItem = currentContainer?.findModuleOfType<ICCartCheckoutActionModule>(ICModules.TYPE_CART_CHECKOUT_ACTION)

        val checkoutCartButtonModel =
            if (currentContainer != null && checkoutActionItem != null) {
                // The button shows loading when a container event is still loading, or when a user
                // edit to the cart's items is still syncing, even if content is already shown.
                val isLoading = snapshot.state.containerEvent.isLoading() || snapshot.state.isUpdatingCart

                ICCartCheckoutButtonRenderModel(
                    module = checkoutActionItem.data,
                    isLoading = isLoading,
                    onClick = checkoutActionItem.data.labeledAction.action.takeIfNotEmpty()?.let { action ->
                        snapshot.context.callback {
                            transition {
                                analyticsService.trackClickAction(checkoutActionItem, action)
                                // The cart is closed only after the click is tracked.
                                input.closeCartAction()
                            }
                        }
                    },
                ).toOption()
            } else {
                None
            }

        val cartListenerUpdate = snapshot.context.updates {
            onEvent(RxStream.fromObservable { input.containerEvents }) { containerEventResult ->
                val container = containerEventResult.contentOrNull() ?: state.currentContainer
                transition(state.copy(containerEvent = containerEventResult, currentContainer = container))
            }
            events(cartUpdateInProgressStream()) { isUpdating: Boolean ->
                transition(state.copy(isUpdatingCart = isUpdating))
            }
        }

        return Evaluation(
            renderModel = checkoutCartButtonModel,
            updates = cartListenerUpdate,
        )
    }

    // Emits whether the current cart is being updated: a user change to the items starts an
    // update, the next backend update of the cart ends it.
    private fun cartUpdateInProgressStream() = RxStream.fromObservable {
        // switchMap drops events from the previous cart controller when the cart changes.
        // startWithItem(false) makes each new cart start as not updating. distinctUntilChanged
        // skips repeated values, so a run of sync events causes no extra transitions.
        cartService.currentCartControllerStream().switchMap { cartController ->
            cartController.syncEventStream
                .map { event -> event is ICCartController.SyncEvent.Items && event.isUserAction }
                .startWithItem(false)
                .distinctUntilChanged()
        }
    }
}
