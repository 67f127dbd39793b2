/*
 * Adapts RedeemClickToRedeemCouponQuery.RedeemClickToRedeemCoupon to Apollo's ResponseFieldMapper
 * interface. map passes the reader straight to the model's invoke, which does all of the field
 * reading.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RedeemClickToRedeemCouponMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.RedeemClickToRedeemCoupon> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.RedeemClickToRedeemCoupon {
        return RedeemClickToRedeemCouponQuery.RedeemClickToRedeemCoupon.invoke(responseReader)
    }
}
