/*
 * Builds reactive streams of reducer functions that keep a checkout review screen's per-item cart
 * metadata and its cart order attributes in step with a cart manager, and passes the user's
 * quantity and instruction edits on to that manager. Item-change reducers rebuild each review
 * step's metadata map whenever the retailer items in the first review step change. Cart-update
 * reducers patch only the items named by a cart event and merge the update time and cart id into
 * the order attributes. The reducers read quantities, instructions and replacements from
 * cartManager when they are applied, not when they are created.
 */
package com.instacart.client.checkout.v3.review

import androidx.collection.ArrayMap
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.checkout.v3.ICRetailerItems
import com.instacart.client.cart.event.ICCartItemEvent
import com.instacart.client.checkout.v2.ICCheckoutCartManager
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.core.time.Milliseconds
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

// cart id (null for item events), last update time and the cart items that changed
private typealias CartUpdateTuple = Triple<String?, Milliseconds, List<ICCartItem>>

class ICCheckoutCartUseCase(
        val cartManager: ICCheckoutCartManager
) {
    private companion object {
        /**
         * Only the first Review row is read, and a missing Review row yields an empty list, so
         * distinctUntilChanged treats "no review step" the same as a review step with no items.
         */
        private val retailerItemsSelector = { state: ICCheckoutState ->
            state.rows.filterIsInstance<ICCheckoutStep.Review>().firstOrNull()?.module?.retailerItems ?: emptyList()
        }
        /**
         * Produces one (retailer, item) pair per item, in retailer order and then item order; a
         * retailer with no items adds nothing.
         */
        private val itemsSelector = { retailerItemsList: List<ICRetailerItems> ->
            retailerItemsList.flatMap { retailerItems -> retailerItems.items.map { retailerItems.retailer to it } }
        }

        /**
         * Replaces cartState with a fresh map built from the step's current items, so entries for
         * items no longer listed are dropped. When two items share a (retailer id, item id) key,
         * the later item's metadata wins because associateTo overwrites.
         */
        fun createItemChangeReducer(useCase: ICCheckoutCartUseCase): (ICCheckoutState) -> ICCheckoutState {
            return { state ->
                state.copy(rows = state.rows.map { step ->
                    if (step is ICCheckoutStep.Review) {
                        val items = itemsSelector(step.module.retailerItems)
                        val stepState = items.associateTo(ArrayMap()) { (retailer, item) ->
                            val key = retailer.id to item.id
                            // The cart manager is queried by legacy id, while the map key uses the
                            // retailer id and the item id.
                            val legacyItemId = item.legacyId
                            val value = ICCheckoutStep.Review.ItemMetadata(
                                    useCase.cartManager.getItemQuantity(legacyItemId),
                                    useCase.cartManager.getSpecialInstructions(legacyItemId).orEmpty(),
                                    useCase.cartManager.getReplacement(legacyItemId)
                            )

                            key to value
                        }
                        step.copy(cartState = stepState)
                    } else {
                        step
                    }
                })
            }
        }

        /**
         * Overwrites only the entries for updatedItems and leaves the rest alone. For example, if
         * cartState holds A and B and only B is updated, A is kept and B is re-read from
         * cartManager. An empty item list leaves every step as it was.
         */
        fun createCartUpdateReducer(
                useCase: ICCheckoutCartUseCase,
                cartUpdateTuple: CartUpdateTuple
        ): (ICCheckoutState) -> ICCheckoutState {
            val (cartId, cartUpdatedAt, updatedItems) = cartUpdateTuple
            return { state ->
                val updatedRows = state.rows.map { step ->
                    if (step !is ICCheckoutStep.Review) return@map step

                    var newStep: ICCheckoutStep.Review = step
                    updatedItems.forEach { updatedCartItem ->
                        val legacyItemId = updatedCartItem.legacyItemId

                        newStep.getItemMetadata(updatedCartItem.retailerId, updatedCartItem.itemId)
                        val quantity = useCase.cartManager.getItemQuantity(legacyItemId)
                        val specialInstructions = useCase.cartManager.getSpecialInstructions(legacyItemId).orEmpty()
                        val replacement = useCase.cartManager.getReplacement(legacyItemId)

                        val newMetadata = ICCheckoutStep.Review.ItemMetadata(
                                quantity,
                                specialInstructions,
                                replacement
                        )
                        // Each updated item gets a new map, so the previous step's map is never
                        // mutated; the cost is one full copy per updated item.
                        val cartState = ArrayMap<Pair<String, String>, ICCheckoutStep.Review.ItemMetadata>(newStep.cartState.size)
                        cartState.putAll(newStep.cartState)
                        cartState[updatedCartItem.retailerId to updatedCartItem.itemId] = newMetadata
                        newStep = newStep.copy(cartState = cartState)
                    }
                    newStep
                }

                // A missing or non-numeric attribute counts as 0.
                val orderAttributesValue = (state.orderAttributes["cart_updated_at"] as? Number)?.toLong() ?: 0L
                // The stored time and the incoming time are combined through coerceAfter, and the
                // result is written under both "cart" and "cart_updated_at".
                val currentCartUpdatedAt = Milliseconds(orderAttributesValue).coerceAfter(cartUpdatedAt)

                val orderAttributes = ArrayMap<String, Any>(state.orderAttributes.size)
                orderAttributes.putAll(state.orderAttributes)
                orderAttributes["cart"] = currentCartUpdatedAt.value
                // A cart event carries no cart id; the last known one is kept then.
                if (cartId != null) orderAttributes["cart_id"] = cartId
                orderAttributes["cart_updated_at"] = currentCartUpdatedAt.value

                state.copy(
                        rows = updatedRows,
                        orderAttributes = orderAttributes
                )
            }
        }
    }

    // A reducer is emitted for the first state and then only when the retailer items list differs
    // by equals from the previous state's list.
    fun createItemChangeReducers(
            checkoutStates: Observable<ICCheckoutState>
    ): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return checkoutStates
                .distinctUntilChanged(retailerItemsSelector)
                .map { createItemChangeReducer(useCase = this) }
    }

    // Item events merge their added, removed and updated lists, so removed items also get their
    // entries refreshed from cartManager. Cart-updated pairs supply an id and a time but no items,
    // so they change only the order attributes.
    fun createCartUpdateReducers(): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return Observable.merge(
                cartManager.cartEventStream()
                        .ofType(ICCartItemEvent::class.java)
                        .map { event ->
                            val updatedItems = event.added + event.removed + event.updated
                            CartUpdateTuple(null, event.lastUpdatedAt, updatedItems)
                        },
                cartManager.cartUpdatedStream()
                        .map { CartUpdateTuple(it.first, it.second, emptyList()) }
        ).map { createCartUpdateReducer(useCase = this, it) }
    }

    // Quantity intents are grouped by item id and debounced for 400 ms within each group. For
    // example, quantities 1, 2 and 3 on item X inside 400 ms send only updateQuantity(X, 3), while
    // edits to different items do not cancel each other. Instruction updates are not debounced.
    fun createItemUpdateReducers(
            checkoutState: Single<ICCheckoutState>,
            checkoutIntents: Observable<ICCheckoutIntent>
    ): Observable<Any> {
        return Observable.merge(
                checkoutIntents.ofType(ICCheckoutIntent.ItemQuantityUpdate::class.java)
                        .groupBy { it.item.id }
                        .flatMap { it.debounce(400, TimeUnit.MILLISECONDS) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { intent ->
                            cartManager.updateQuantity(intent.item.legacyId, intent.quantity)
                            // The cart manager call is a side effect; returning an empty
                            // observable means the merged stream never emits values.
                            Observable.empty<Any>()
                        },
                checkoutIntents.ofType(ICCheckoutIntent.ItemInstructionsUpdate::class.java)
                        .flatMap { intent ->
                            cartManager.updateSpecialInstructions(intent.item.legacyId, intent.instructions)
                            Observable.empty<Any>()
                        }
        )
    }
}
