/*
 * Takes the user out of a group cart and then makes their personal cart active, chaining two
 * requests in order. The creator of a cart with fulfillment type 1 deletes it, and anyone else
 * leaves it. The cart switch starts only after the first request reports content, and its bundle
 * result is reduced to Unit.
 */
package com.instacart.client.groupcart.network

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.cart.v3.ICCartV3Api
import com.instacart.client.core.user.ICUserBundleManager
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICLeaveDeleteGroupCartUseCase(
    private val userBundleManager: ICUserBundleManager,
    private val v3Server: ICInstacartApiServer
) {

    fun leaveOrDeleteStream(cartId: String, personalCartId: String, isCreatedByMe: Boolean, fulfillmentType: Int): Observable<UCT<Unit>> {
        // Both conditions must hold for a delete. For example, a creator with fulfillment type 2
        // takes the leave branch.
        return if (isCreatedByMe && fulfillmentType == 1) {
            // V3 delete group cart endpoint
            v3Server.apiFactory(ICCartV3Api::class.java)
                .deleteGroupCart(cartId)
                .toUCT()
                .concatMap<UCT<Unit>> { uct ->
                    val type = uct.asLceType()
                    when (type) {
                        is Type.Loading -> {
                            Observable.just(UCT.loading())
                        }
                        is Type.Content -> {
                            // concatMap places the switch request after the delete's own
                            // emissions, so the personal cart is activated only once the delete
                            // has succeeded.
                            userBundleManager.changeActiveCartRequest(personalCartId).toUCT().map(DeleteCartStreamMapper())
                        }
                        is Type.Error -> {
                            Observable.just(UCT.error(type.value))
                        }
                    }
                }
        } else {
            v3Server.apiFactory(ICCartV3Api::class.java)
                .leaveGroupCart(cartId)
                .toUCT()
                .concatMap {
                    // Loading and error states are forwarded as Unit states, and any content
                    // result starts the cart switch instead.
                    if (it.isLoading() || it.isError()) {
                        val type = it.asLceType()
                        Observable.just(
                            when (type) {
                                is Type.Loading.UnitType -> type
                                is Type.Content -> Type.Content(Unit)
                                is Type.Error.ThrowableType -> type
                                else -> throw IllegalStateException("this should not happen: $type")
                            }
                        )
                    } else {
                        userBundleManager.changeActiveCartRequest(personalCartId).toUCT().map(LeaveCartStreamMapper())
                    }
                }
        }
    }

}
