/*
 * Holds the promotion card render models for one horizontal promotions row; as a data class, it
 * compares by value.
 */
package com.instacart.client.express.modules.partnershipoffers

import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountPromotionCardDelegateFactory

data class ICPartnershipOffersPromotionsRendermodel(
    val promotions: List<ICExpressNonMemberAccountPromotionCardDelegateFactory.RenderModel>
)
