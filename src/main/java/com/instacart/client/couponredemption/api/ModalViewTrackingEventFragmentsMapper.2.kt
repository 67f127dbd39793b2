/*
 * Adapts Apollo's ResponseFieldMapper interface to the parser for
 * RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent1.Fragments, so callers receive that
 * fragments object typed as Any.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ModalViewTrackingEventFragmentsMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent1.Fragments.invoke(responseReader)
    }
}
