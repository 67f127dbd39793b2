/*
 * Apollo ResponseFieldMapper for RedemptionResultTrackingEvent.Fragments. map forwards the reader
 * unchanged to Fragments.invoke and returns that result. It keeps no state, so a single instance
 * can be reused.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RedemptionResultTrackingEventFragmentsMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.RedemptionResultTrackingEvent.Fragments> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.RedemptionResultTrackingEvent.Fragments {
        return RedeemClickToRedeemCouponQuery.RedemptionResultTrackingEvent.Fragments.invoke(responseReader)
    }
}
