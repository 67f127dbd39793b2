/*
 * Maps one response onto the model: loading sets isLoading, content sets hasSubscribed, and any
 * other state clears both flags while keeping the data and callbacks.
 */
package com.instacart.client.ordersuccess.universaltrials

import com.instacart.client.api.meta.ICBaseMetaResponse
import com.pelvora.lce.UCT

class StartTrialResponseReducer(
    val response: UCT<ICBaseMetaResponse>
) : (ICExpressUniversalTrialsOrderSuccessRenderModel) -> ICExpressUniversalTrialsOrderSuccessRenderModel {

    override fun invoke(state: ICExpressUniversalTrialsOrderSuccessRenderModel): ICExpressUniversalTrialsOrderSuccessRenderModel {
        val loading = response.isLoading()
        val content = response.isContent()
        return state.copy(hasSubscribed = content, isLoading = loading)
    }
}
