/*
 * Exposes RedeemClickToRedeemCouponQuery.PromotionDetail.invoke as an Apollo ResponseFieldMapper,
 * returning the parsed promotion detail typed as Any.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionDetailMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return RedeemClickToRedeemCouponQuery.PromotionDetail.invoke(responseReader)
    }
}
