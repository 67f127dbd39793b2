package com.instacart.client.ordersuccess.universaltrials

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegateBuilder

class ICExpressUniversalTrialsOrderSuccessPlanInfoDelegateFactory {
    /**
     * The delegate for the plan info rows of the order success trial placement.
     */
    fun createDelegate(): ICItemDelegate<ICExpressUniversalTrialsOrderSuccessPlanInfoRenderModel> {
        return ICAdapterDelegateBuilder<ICExpressUniversalTrialsOrderSuccessPlanInfoRenderModel>("express universal trials plan info") {
            it is ICExpressUniversalTrialsOrderSuccessPlanInfoRenderModel
        }.build(PlanInfoRowInstanceBuilder())
    }
}
