/*
 * Builds a RedemptionDetail from a ResponseReader for Apollo callers that need a
 * ResponseFieldMapper. The class has no fields, and map only delegates to RedemptionDetail.invoke.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RedemptionDetailMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.RedemptionDetail> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.RedemptionDetail {
        return RedeemClickToRedeemCouponQuery.RedemptionDetail.invoke(responseReader)
    }
}
