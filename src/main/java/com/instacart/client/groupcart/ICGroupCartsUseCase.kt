/*
 * Builds the carts screen model and switches the active cart, wrapping both results in UCT
 * loading, content and error values. groupCartsStream joins the fetched carts with current-cart
 * events and turns each response into personal and group cart rows flagged against
 * cartService.currentCartId(); changeActiveCart reduces the user bundle request's result to Unit.
 */
package com.instacart.client.groupcart

import com.instacart.client.account.ICAccountService
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.event.ICCurrentCartUpdatedEvent
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.groupcart.delegates.ICPersonalCartRenderModel
import com.instacart.client.groupcart.model.ICGroupCartRenderModel
import com.instacart.client.groupcart.model.ICGroupCartsScreenRenderModel
import com.instacart.client.groupcart.network.ICFetchGroupCartsUseCase
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

class ICGroupCartsUseCase constructor(
    val cartService: ICCartService,
    val userBundleManager: ICUserBundleManager,
    val accountService: ICAccountService,
    val fetchGroupCartsUseCase: ICFetchGroupCartsUseCase
) {

    /**
     * combineLatest emits nothing until both sources have emitted, so startWithItem seeds the
     * event side and the first response goes out at once; later events reuse the latest response
     * instead of resubscribing to the fetch.
     */
    fun groupCartsStream(): Observable<UCT<ICGroupCartsScreenRenderModel>> {
        // re-emit the fetched carts whenever the current cart changes so the active cart is re-evaluated
        val combinedStream = Observables.combineLatest(
            fetchGroupCartsUseCase.fetchGroupCarts().toObservable(),
            cartService.cartEventStream()
                .ofType(ICCurrentCartUpdatedEvent::class.java)
                .startWithItem(ICCurrentCartUpdatedEvent)
        ) { cartsResponse, _ -> cartsResponse }

        // Any lce type other than loading, content or a throwable error throws
        // IllegalStateException.
        return combinedStream.toUCT().map { lce ->
            when (val type = lce.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> {
                    // Requires non-null carts and at least one owned cart; otherwise this throws
                    // inside the map.
                    val carts = type.value.carts!!

                    val firstPersonalCartId = carts.owned.get(0).id
                    // Read again on every emission, so a cart-updated event produces rows flagged
                    // against the new current cart.
                    val activeCartId = cartService.currentCartId()

                    // isOwned compares the creator with the signed-in user's id; if activeCartId
                    // is "c2", only the cart with id "c2" gets isActiveCart true, and personal
                    // carts use the same check.
                    val groupCartModels = carts.shared.map { groupCart ->
                        ICGroupCartRenderModel(
                            id = groupCart.id,
                            description = groupCart.description,
                            collaborators = groupCart.cartCollaborators,
                            numberOfItems = groupCart.itemsCount,
                            isOwned = groupCart.creatorId == accountService.userId,
                            isActiveCart = groupCart.id == activeCartId
                        )
                    }

                    val personalCartModels = carts.owned.map { personalCart ->
                        ICPersonalCartRenderModel(
                            id = personalCart.id,
                            description = personalCart.description,
                            numberOfItems = personalCart.itemsCount,
                            isActiveCart = personalCart.id == activeCartId
                        )
                    }

                    val screenModel = ICGroupCartsScreenRenderModel(personalCartModels, groupCartModels, firstPersonalCartId, activeCartId)
                    Type.Content(screenModel)
                }
                is Type.Error.ThrowableType -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }
        }
    }

    /**
     * The request's response value is discarded; the caller only learns loading, success or error.
     */
    fun changeActiveCart(cartId: String): Observable<UCT<Unit>> {
        return userBundleManager.changeActiveCartRequest(cartId).toUCT().map { lce ->
            when (val type = lce.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> Type.Content(Unit)
                is Type.Error.ThrowableType -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }
        }
    }
}
