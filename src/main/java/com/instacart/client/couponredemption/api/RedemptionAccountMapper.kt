/*
 * ResponseFieldMapper for RedeemClickToRedeemCouponQuery.RedemptionAccount. map keeps no state and
 * forwards the reader to RedemptionAccount.invoke, which does the reading.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RedemptionAccountMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.RedemptionAccount> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.RedemptionAccount {
        return RedeemClickToRedeemCouponQuery.RedemptionAccount.invoke(responseReader)
    }
}
