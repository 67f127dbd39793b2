/*
 * Mapper counterpart to RedeemClickToRedeemCouponViewSectionReader: both build a ViewSection
 * through ViewSection.invoke. This one does so through Apollo's ResponseFieldMapper.map instead of
 * a function object.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ViewSectionMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.ViewSection> {
    override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.ViewSection {
        return RedeemClickToRedeemCouponQuery.ViewSection.invoke(responseReader)
    }
}
