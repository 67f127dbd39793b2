package com.instacart.client.groupcart.network

import android.content.Context
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.cart.v3.ICCartV3Api
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.groupcart.model.ICGroupCartInviteModel
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import java.util.Collections

/**
 * Uses the V3 start endpoint to start a group cart. A UCT is returned after making the request.
 *
 * If successfully creates a group cart and changes to it, the group cart creator model is returned
 */
class ICStartGroupCartV3UseCase(
    val context: Context,
    private val userBundleManager: ICUserBundleManager,
    private val apiServer: ICApiServer
) {
    fun changeCartStream(description: String?): Observable<UCT<ICGroupCartInviteModel?>> {
        return apiServer.createRequest(ICCartV3Api::class) {
            // The description is sent under the key "description". A null description is still put
            // in the map as a null value.
            startGroupCart(Collections.singletonMap("description", description))
        }.toUCT().switchMap { t ->
            when (val type = t.asLceType()) {
                is Type.Loading.UnitType -> {
                    Observable.just(type)
                }
                is Type.Content -> {
                    // Throws NullPointerException if the start response or its cart is null. That
                    // exception happens inside switchMap and ends the stream with an error, not an
                    // Error UCT.
                    val createdCart = type.value?.cart!!
                    // switchMap drops the active-cart change still running from an earlier start
                    // response if a new one arrives.
                    userBundleManager.changeActiveCartRequest(createdCart.id).toUCT().map(GroupCartInviteMapper(createdCart, this))
                }
                is Type.Error.ThrowableType -> {
                    Observable.just(type)
                }
                else -> throw IllegalStateException("this should not happen: $type")
            }
        }
    }
}
