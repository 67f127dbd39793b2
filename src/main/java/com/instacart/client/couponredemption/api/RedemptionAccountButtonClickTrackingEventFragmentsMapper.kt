/*
 * Apollo ResponseFieldMapper for the Fragments part of RedemptionAccountButtonClickTrackingEvent.
 * map passes the reader unchanged to Fragments.invoke and returns its result. The class has no
 * fields, so one instance can be reused for repeated mappings.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RedemptionAccountButtonClickTrackingEventFragmentsMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.RedemptionAccountButtonClickTrackingEvent.Fragments> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.RedemptionAccountButtonClickTrackingEvent.Fragments {
        return RedeemClickToRedeemCouponQuery.RedemptionAccountButtonClickTrackingEvent.Fragments.invoke(responseReader)
    }
}
