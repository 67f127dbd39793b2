/*
 * Builds a SecondaryButtonClickTrackingEvent1, not the unnumbered
 * SecondaryButtonClickTrackingEvent, from a ResponseReader. map simply returns
 * SecondaryButtonClickTrackingEvent1.invoke(responseReader), so this mapper adds no logic of its
 * own.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SecondaryButtonClickTrackingEvent1Mapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1 {
        return RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1.invoke(responseReader)
    }
}
