/*
 * Pairs the member benefits data with a click callback so the offers row can report offer taps.
 */
package com.instacart.client.express.account.member.delegatev3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBenefitsData

data class ICExpressMemberAccountOffersRenderModel(
    val data: ICExpressMemberAccountBenefitsData,
    val onOfferClicked: (ICAction)-> Unit
)
