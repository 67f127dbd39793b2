/*
 * Apollo mapper that produces a SecondaryButtonClickTrackingEvent by forwarding the reader to its
 * invoke. SecondaryButtonClickTrackingEvent1Mapper does the same for the numbered type, so the two
 * differ only in target type.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SecondaryButtonClickTrackingEventMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent {
        return RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent.invoke(responseReader)
    }
}
