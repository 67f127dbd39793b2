/*
 * Sends the order-success screen's network requests and turns their results into state reducers.
 * It builds two typed APIs from the server once, at construction. replacementRequest saves a
 * replacement choice, while post and get send any dynamic path. ICLceUtils.fromSingle wraps each
 * call into an Observable of UCT results. handleReplacementPolicyChange maps each replacement
 * result to a reducer.
 */
package com.instacart.client.ordersuccess

import android.content.Context
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.replacement.ICReplacementApi
import com.instacart.client.api.replacement.ICSaveReplacementChoiceResponse
import com.instacart.client.core.ICDynamicNetworkApi
import com.instacart.client.core.filterNullValues
import com.instacart.client.lce.utils.ICLceUtils
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICOrderSuccessSendRequestUseCase(
    val context: Context,
    val relay: ICOrderSuccessRelay,
    server: ICApiServer
) {
    /**
     * Both APIs are shared by every request this use case sends.
     */
    val dynamicApi: ICTypedApi<ICDynamicNetworkApi> = server.api<ICDynamicNetworkApi>()
    val replacementApi: ICTypedApi<ICReplacementApi> = server.api<ICReplacementApi>()

    /**
     * The relay effect fires when the returned reducer runs, not when it is built, and only for
     * results that have content.
     */
    fun handleReplacementPolicyChange(response: UCT<ICSaveReplacementChoiceResponse>): (ICOrderSuccessState) -> ICOrderSuccessState {
        return {
            response.contentOrNull()?.let {
                relay.post(ICOrderSuccessEffect.ReplacementChoiceSaved(it))
            }
            // Every result, with or without content, replaces sendRequestState.
            it.copy(
                sendRequestState = response
            )
        }
    }

    fun replacementRequest(uuid: String, action: ICSendRequestData): Observable<UCT<ICSaveReplacementChoiceResponse>> {
        return ICLceUtils.fromSingle {
            replacementApi.createRequest {
                // Null-valued params are dropped before the replacement choice is saved.
                saveReplacementChoice(uuid, action.params.filterNullValues())
            }
        }
    }

    fun post(url: String, params: Map<String, Any>): Observable<UCT<String>> {
        return ICLceUtils.fromSingle {
            dynamicApi.createRequest {
                post(url, params)
            }
        }
    }

    fun get(url: String, params: Map<String, Any>): Observable<UCT<String>> {
        return ICLceUtils.fromSingle {
            dynamicApi.createRequest {
                get(url, params)
            }
        }
    }
}
