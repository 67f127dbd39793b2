/*
 * ResponseFieldMapper form of RedemptionResultTrackingEvent parsing. It calls the same
 * RedemptionResultTrackingEvent.invoke as RedemptionDetailRedemptionResultTrackingEventReader and
 * differs only in exposing map instead of a function value.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RedemptionResultTrackingEventMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.RedemptionResultTrackingEvent> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.RedemptionResultTrackingEvent {
        return RedeemClickToRedeemCouponQuery.RedemptionResultTrackingEvent.invoke(responseReader)
    }
}
