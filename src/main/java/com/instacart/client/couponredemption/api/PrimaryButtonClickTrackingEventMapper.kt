package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Turns RedeemClickToRedeemCouponQuery.PrimaryButtonClickTrackingEvent.invoke into an Apollo
 * ResponseFieldMapper; the result is typed Any and must be cast by the caller.
 */
class PrimaryButtonClickTrackingEventMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return RedeemClickToRedeemCouponQuery.PrimaryButtonClickTrackingEvent.invoke(responseReader)
    }
}
