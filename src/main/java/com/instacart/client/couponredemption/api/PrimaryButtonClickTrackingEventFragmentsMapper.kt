/*
 * Bridges Apollo's ResponseFieldMapper to the parser for
 * RedeemClickToRedeemCouponQuery.PrimaryButtonClickTrackingEvent.Fragments, returning the parsed
 * fragments object typed only as Any.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PrimaryButtonClickTrackingEventFragmentsMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return RedeemClickToRedeemCouponQuery.PrimaryButtonClickTrackingEvent.Fragments.invoke(responseReader)
    }
}
