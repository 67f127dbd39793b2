/*
 * Carries the info modal's module data and partnership terms, plus a handler that receives the
 * clicked button's ICAction.
 */
package com.instacart.client.express.universaltrials

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.account.ICExpressPartnershipTermsAndConditions
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsInfoModalModuleData

data class ICExpressUniversalTrialsInfoModalRenderModel(
    val data: ICExpressUniversalTrialsInfoModalModuleData,
    val termsAndConditionsData: ICExpressPartnershipTermsAndConditions,
    val onButtonClick: (ICAction) -> Unit
)
