/*
 * A singleton function object that reads RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent1
 * from a ResponseReader by delegating to its invoke method.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and implementing Function1 lets this one instance be passed
 * wherever a reader-to-ModalViewTrackingEvent1 function is expected.
 */
internal object PromotionDetailModalViewTrackingEventReader :
    Lambda<RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent1>(1),
    Function1<@ParameterName("reader") ResponseReader, RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent1> {
    override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent1 {
        return RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent1.invoke(reader)
    }
}
