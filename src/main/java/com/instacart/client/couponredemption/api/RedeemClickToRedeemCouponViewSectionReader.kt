/*
 * Stateless singleton that turns a ResponseReader into a ViewSection by delegating to
 * ViewSection.invoke. It can be used wherever a (ResponseReader) -> ViewSection function is
 * expected.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object RedeemClickToRedeemCouponViewSectionReader : Function1<ResponseReader, RedeemClickToRedeemCouponQuery.ViewSection> {
    override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.ViewSection {
        return RedeemClickToRedeemCouponQuery.ViewSection.invoke(
            reader
        )
    }
}
