/*
 * ResponseFieldMapper for SecondaryButtonClickTrackingEvent.Fragments. The return type must stay
 * the unnumbered event's Fragments, because SecondaryButtonClickTrackingEvent1.Fragments is a
 * separate type with its own mapper.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SecondaryButtonClickTrackingEventFragmentsMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent.Fragments> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent.Fragments {
        return RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent.Fragments.invoke(responseReader)
    }
}
