/*
 * A singleton function object that reads RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent
 * from a ResponseReader by delegating to that type's invoke method.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and implementing Function1 lets this one instance be passed
 * wherever a reader-to-TextLinkClickTrackingEvent function is expected.
 */
internal object PromotionDetailTextLinkClickTrackingEventReader :
    Lambda<RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent>(1),
    Function1<@ParameterName("reader") ResponseReader, RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent> {
    override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent {
        return RedeemClickToRedeemCouponQuery.TextLinkClickTrackingEvent.invoke(reader)
    }
}
