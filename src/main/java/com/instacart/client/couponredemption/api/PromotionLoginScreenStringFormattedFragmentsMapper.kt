/*
 * Bridges Apollo's ResponseFieldMapper to the
 * RedeemClickToRedeemCouponQuery.PromotionLoginScreenStringFormatted.Fragments parser, returning
 * the parsed fragments object typed as Any.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionLoginScreenStringFormattedFragmentsMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return RedeemClickToRedeemCouponQuery.PromotionLoginScreenStringFormatted.Fragments.invoke(responseReader)
    }
}
