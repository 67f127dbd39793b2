/*
 * Mapper for TextLinkClickTrackingEvent.Fragments. map delegates to Fragments.invoke with the
 * reader untouched, so the reader's position and any errors come straight from that call.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TextLinkClickTrackingEventFragmentsMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent.Fragments> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent.Fragments {
        return RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent.Fragments.invoke(responseReader)
    }
}
