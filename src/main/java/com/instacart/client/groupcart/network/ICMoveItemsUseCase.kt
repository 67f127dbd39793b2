/*
 * Wraps the move-items request for a cart in a UCT stream, so subscribers see loading, the
 * response (which may be null) or an error.
 */
package com.instacart.client.groupcart.network

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.cart.v3.ICCartV3Api
import com.instacart.client.api.groupcart.ICMoveItemsResponse
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

/**
 * Usecase to trigger move items to cart
 */
class ICMoveItemsUseCase(
    private val apiServer: ICApiServer
) {
    fun moveItemsStream(cartId: String): Observable<UCT<ICMoveItemsResponse?>> {
        return apiServer.createRequest(ICCartV3Api::class) {
            moveItems(cartId)
        }.toUCT().map { it }
    }
}
