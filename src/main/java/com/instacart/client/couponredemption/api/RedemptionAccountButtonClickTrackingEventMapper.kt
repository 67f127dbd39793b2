/*
 * Lets Apollo build a RedemptionAccountButtonClickTrackingEvent from a ResponseReader. map only
 * forwards to the model's invoke, so any change to how the fields are read belongs in that invoke
 * rather than here.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RedemptionAccountButtonClickTrackingEventMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.RedemptionAccountButtonClickTrackingEvent> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.RedemptionAccountButtonClickTrackingEvent {
        return RedeemClickToRedeemCouponQuery.RedemptionAccountButtonClickTrackingEvent.invoke(responseReader)
    }
}
