package com.instacart.client.ordersuccess.universaltrials

import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsOrderSuccessModuleData

/**
 * One plan-info row of the trial offer: its formatted key and value.
 */
data class ICExpressUniversalTrialsOrderSuccessPlanInfoRenderModel(
    val data: ICExpressUniversalTrialsOrderSuccessModuleData.PlanInfo
)
