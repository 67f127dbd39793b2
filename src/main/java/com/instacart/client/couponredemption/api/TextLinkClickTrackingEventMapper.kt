/*
 * ResponseFieldMapper for TextLinkClickTrackingEvent. map returns
 * TextLinkClickTrackingEvent.invoke(responseReader) directly, with no checks, so exceptions thrown
 * while reading propagate to the caller.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TextLinkClickTrackingEventMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent {
        return RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent.invoke(responseReader)
    }
}
