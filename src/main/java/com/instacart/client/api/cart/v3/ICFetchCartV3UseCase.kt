/*
 * Fetches one cart through ICCartV3Api and maps each loading, content or error state of the
 * request. Content is repackaged as an ICCartUpdate with no updated item IDs, because a plain
 * fetch reports no changed items.
 */
package com.instacart.client.api.cart.v3

import com.instacart.client.api.ICApiServer
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICFetchCartV3UseCase(
    private val apiServer: ICApiServer
) {
    fun fetchCart(params: ICFetchCartParams): Observable<UCT<ICCartUpdate>> {
        // The token goes into the query map only when it is non-empty, so the default params add
        // no token parameter.
        val queryMap = if (params.token.isNotEmpty()) {
            mapOf("token" to params.token)
        } else {
            emptyMap()
        }

        return apiServer.createRequest(
            ICCartV3Api::class
        ) {
            fetchCart(params.id, queryMap)
        }.toUCT().map {
            // Only unit loading, content and throwable errors are expected here; any other type
            // throws, which errors the stream.
            when (val type = it.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> {
                    val data = type.value
                    Type.Content(
                        ICCartUpdate(
                            configuration = data.cart,
                            meta = data.meta,
                            updateItemIdsV3 = emptyList()
                        )
                    )
                }
                is Type.Error.ThrowableType -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }
        }
    }
}
