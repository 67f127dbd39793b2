/*
 * Apollo mapper for the Fragments of SecondaryButtonClickTrackingEvent1, a type distinct from
 * SecondaryButtonClickTrackingEvent. map hands the reader to
 * SecondaryButtonClickTrackingEvent1.Fragments.invoke and returns that result.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SecondaryButtonClickTrackingEvent1FragmentsMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1.Fragments> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1.Fragments {
        return RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1.Fragments.invoke(responseReader)
    }
}
