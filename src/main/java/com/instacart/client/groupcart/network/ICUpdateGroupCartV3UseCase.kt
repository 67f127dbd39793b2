/*
 * Sends a new description for a group cart through the V3 cart API and, once that succeeds, makes
 * the returned cart the user's active cart. Both steps are wrapped as lifecycle streams, and
 * switchMap starts the active-cart change only after the update emits content. The final content
 * is the updated cart configuration, not the user bundle. Loading and error states from either
 * step are passed through unchanged, and any other state throws.
 */
package com.instacart.client.groupcart.network

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.api.cart.v3.ICCartV3Api
import com.instacart.client.api.groupcart.ICUpdateGroupCartResponse
import com.instacart.client.core.user.ICUserBundleManager
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICUpdateGroupCartV3UseCase(
    private val userBundleManager: ICUserBundleManager,
    private val apiServer: ICApiServer
) {
    fun updateCartStream(cartId: String, description: String): Observable<UCT<ICCartConfigurationV3>> {
        // The request body is a map holding only the "description" key.
        return apiServer.createRequest(ICCartV3Api::class) { updateGroupCart(cartId, mapOf("description" to description)) }
            .toUCT()
            .switchMap { uct ->
                @Suppress("UNCHECKED_CAST")
                when (val lce = uct.asLceType()) {
                    is Type.Loading.UnitType -> Observable.just(lce)
                    is Type.Content -> {
                        // A content response without a cart throws here, so the stream fails
                        // instead of emitting an error state.
                        val cart = lce.value.cart!!
                        userBundleManager.changeActiveCartRequest(cart.id) // Switch to the updated cart
                            .toUCT()
                            .map {
                                // When the bundle request succeeds, its content is replaced with
                                // the cart configuration. Its loading and error states are
                                // re-emitted after the update has already succeeded.
                                when (val bundle = it.asLceType()) {
                                    is Type.Loading.UnitType -> bundle
                                    is Type.Content -> Type.Content(cart)
                                    is Type.Error.ThrowableType -> bundle
                                    else -> throw IllegalStateException("this should not happen: $bundle")
                                }
                            }
                    }
                    is Type.Error.ThrowableType -> Observable.just(lce)
                    else -> throw IllegalStateException("this should not happen: $lce")
                }
            }
    }
}
