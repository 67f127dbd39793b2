/*
 * A singleton function object that reads
 * RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1 from a ResponseReader by
 * delegating to that type's invoke method.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and implementing Function1 lets this one instance be passed
 * wherever a reader-to-SecondaryButtonClickTrackingEvent1 function is expected, with no new object
 * per use.
 */
internal object PromotionDetailSecondaryButtonClickTrackingEventReader :
    Lambda<RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1>(1),
    Function1<@ParameterName("reader") ResponseReader, RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1> {
    override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1 {
        return RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent1.invoke(reader)
    }
}
