/*
 * Serves as the scan accumulator in the provider and applies each incoming reducer to the latest
 * model, so every reducer sees the previous output.
 */
package com.instacart.client.ordersuccess.universaltrials

import io.reactivex.rxjava3.functions.BiFunction

object RenderModelReducer : BiFunction<
    ICExpressUniversalTrialsOrderSuccessRenderModel,
    (ICExpressUniversalTrialsOrderSuccessRenderModel) -> ICExpressUniversalTrialsOrderSuccessRenderModel,
    ICExpressUniversalTrialsOrderSuccessRenderModel> {

    override fun apply(
        state: ICExpressUniversalTrialsOrderSuccessRenderModel,
        reducer: (ICExpressUniversalTrialsOrderSuccessRenderModel) -> ICExpressUniversalTrialsOrderSuccessRenderModel
    ): ICExpressUniversalTrialsOrderSuccessRenderModel {
        return reducer(state)
    }
}
