/*
 * Builds a cart update request body from the given params, sends it through the API server's cart
 * v3 interface for the given cart id, and exposes the outcome as an observable of UCT-wrapped
 * responses.
 */
package com.instacart.client.api.cart.v3

import androidx.collection.ArrayMap
import com.instacart.client.api.ICApiServer
import com.instacart.client.models.util.putNotNull
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICUpdateCartV3UseCase(
    private val apiServer: ICApiServer
) {
    fun updatedCartStream(params: ICUpdateCartParams): Observable<UCT<ICUpdateCartV3Response>> {
        return apiServer.createRequest(ICCartV3Api::class) {
            updateCart(
                params.cartId,
                ArrayMap<String, Any>().apply {
                    put("items", params.cartItems.map { it.toParams() })
                    put("request_timestamp", params.requestTimestamp.value)
                    putNotNull("user_birthday", params.birthdayString())
                }
            )
        }.toUCT()
    }
}
