/*
 * Pairs one offer's data with the callback that receives the action its CTA triggers on tap.
 */
package com.instacart.client.express.account.member.delegatev3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBenefitsData

data class ICExpressMemberAccountNestedOfferRenderModel(
  val data: ICExpressMemberAccountBenefitsData.Offer,
  val onOfferClicked: (ICAction) -> Unit
)
