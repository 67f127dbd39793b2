/*
 * Singleton (ResponseReader) -> RedemptionResultTrackingEvent function. It forwards to the same
 * invoke that RedemptionResultTrackingEventMapper.map uses, so both paths parse the object the
 * same way.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object RedemptionDetailRedemptionResultTrackingEventReader : Function1<ResponseReader, RedeemClickToRedeemCouponQuery.RedemptionResultTrackingEvent> {
    override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.RedemptionResultTrackingEvent {
        return RedeemClickToRedeemCouponQuery.RedemptionResultTrackingEvent.invoke(
            reader
        )
    }
}
