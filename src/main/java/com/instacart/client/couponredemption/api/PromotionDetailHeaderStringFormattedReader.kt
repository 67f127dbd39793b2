/*
 * A singleton function object that reads the HeaderStringFormatted part of
 * RedeemClickToRedeemCouponQuery from a ResponseReader by delegating to its invoke method.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and implementing Function1 lets this one instance serve wherever a
 * reader-to-HeaderStringFormatted function is needed.
 */
internal object PromotionDetailHeaderStringFormattedReader :
    Lambda<RedeemClickToRedeemCouponQuery.HeaderStringFormatted>(1),
    Function1<@ParameterName("reader") ResponseReader, RedeemClickToRedeemCouponQuery.HeaderStringFormatted> {
    override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.HeaderStringFormatted {
        return RedeemClickToRedeemCouponQuery.HeaderStringFormatted.invoke(reader)
    }
}
