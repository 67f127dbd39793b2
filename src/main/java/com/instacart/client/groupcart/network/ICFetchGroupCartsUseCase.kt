/*
 * Fetches group carts as a one-shot Single by running the cart v3 API's fetchCarts call through
 * the API server.
 */
package com.instacart.client.groupcart.network

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.cart.v3.ICCartV3Api
import com.instacart.client.api.groupcart.ICFetchGroupCartsResponse
import io.reactivex.rxjava3.core.Single

class ICFetchGroupCartsUseCase(
    val apiServer: ICApiServer
) {
    fun fetchGroupCarts(): Single<ICFetchGroupCartsResponse> {
        return apiServer.createRequest(ICCartV3Api::class) {
            fetchCarts()
        }
    }
}
