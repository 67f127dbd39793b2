/*
 * Joins a cart and then makes it the active cart, exposing progress as Unit loading, content and
 * error states. The join request is converted with toUCT. concatMap re-emits its loading and error
 * states unchanged. Only a content state starts the active-cart change, whose states are observed
 * on the Android main thread and retyped to Unit. Because concatMap handles inner streams one
 * after another, the switch to the joined cart starts only after the join's content arrives.
 */
package com.instacart.client.groupcart.network

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.cart.v3.ICCartV3Api
import com.instacart.client.api.groupcart.ICJoinCartParams
import com.instacart.client.core.user.ICUserBundleManager
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.Collections

class ICJoinCartV3UseCase constructor(
    val userBundleManager: ICUserBundleManager,
    val apiServer: ICApiServer
) {

    fun changeCartStream(params: ICJoinCartParams): Observable<UCT<Unit>> {
        // An empty token sends no query parameters; a token "abc" gives the single entry
        // token=abc.
        val queryMap = if (params.token.isEmpty()) emptyMap() else Collections.singletonMap("token", params.token)
        return apiServer.createRequest(ICCartV3Api::class) {
            joinCart(params.id, queryMap)
        }.toUCT()
            .concatMap { joinCartUct ->
                // The active cart is only switched once the join request has completed successfully.
                if(joinCartUct.isLoading() || joinCartUct.isError()) return@concatMap Observable.just(
                    when(val type = joinCartUct.asLceType()) {
                        is Type.Loading.UnitType -> type
                        is Type.Content -> Type.Content(Unit)
                        is Type.Error.ThrowableType -> type
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                )
                // Uses the same cart id that was just joined, so the active cart becomes the
                // joined cart.
                userBundleManager.changeActiveCartRequest(params.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .toUCT()
                    .map { changeActiveCartUCT ->
                        when (val type = changeActiveCartUCT.asLceType()) {
                            is Type.Loading.UnitType -> type
                            is Type.Content -> Type.Content(Unit)
                            is Type.Error.ThrowableType -> type
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
            }
    }
}
