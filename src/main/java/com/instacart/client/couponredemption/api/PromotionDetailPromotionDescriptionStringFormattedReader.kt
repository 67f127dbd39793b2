/*
 * A singleton function object that reads
 * RedeemClickToRedeemCouponQuery.PromotionDescriptionStringFormatted from a ResponseReader by
 * delegating to that type's invoke method.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and implementing Function1 lets this one instance be passed
 * wherever a reader-to-PromotionDescriptionStringFormatted function is expected, with no new
 * object per use.
 */
internal object PromotionDetailPromotionDescriptionStringFormattedReader :
    Lambda<RedeemClickToRedeemCouponQuery.PromotionDescriptionStringFormatted>(1),
    Function1<@ParameterName("reader") ResponseReader, RedeemClickToRedeemCouponQuery.PromotionDescriptionStringFormatted> {
    override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.PromotionDescriptionStringFormatted {
        return RedeemClickToRedeemCouponQuery.PromotionDescriptionStringFormatted.invoke(reader)
    }
}
