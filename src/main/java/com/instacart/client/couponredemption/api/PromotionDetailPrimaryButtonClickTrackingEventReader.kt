/*
 * A singleton function object that reads
 * RedeemClickToRedeemCouponQuery.PrimaryButtonClickTrackingEvent from a ResponseReader by
 * delegating to that type's invoke method.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and implementing Function1 lets this one instance be passed
 * wherever a reader-to-PrimaryButtonClickTrackingEvent function is expected.
 */
internal object PromotionDetailPrimaryButtonClickTrackingEventReader :
    Lambda<RedeemClickToRedeemCouponQuery.PrimaryButtonClickTrackingEvent>(1),
    Function1<@ParameterName("reader") ResponseReader, RedeemClickToRedeemCouponQuery.PrimaryButtonClickTrackingEvent> {
    override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.PrimaryButtonClickTrackingEvent {
        return RedeemClickToRedeemCouponQuery.PrimaryButtonClickTrackingEvent.invoke(reader)
    }
}
