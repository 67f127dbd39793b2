/*
 * Exposes RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent1.invoke as an Apollo
 * ResponseFieldMapper; the parsed event comes back as Any, so callers must cast it.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ModalViewTrackingEventMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent1.invoke(responseReader)
    }
}
