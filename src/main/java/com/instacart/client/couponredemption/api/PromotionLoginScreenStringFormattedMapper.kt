/*
 * Wraps RedeemClickToRedeemCouponQuery.PromotionLoginScreenStringFormatted.invoke as an Apollo
 * ResponseFieldMapper; the parsed value is returned as Any, so callers cast it back.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionLoginScreenStringFormattedMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return RedeemClickToRedeemCouponQuery.PromotionLoginScreenStringFormatted.invoke(responseReader)
    }
}
