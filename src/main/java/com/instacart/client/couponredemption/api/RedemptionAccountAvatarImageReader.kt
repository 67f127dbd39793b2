/*
 * Stateless singleton function that builds an AvatarImage1 from a ResponseReader through
 * AvatarImage1.invoke. It serves places that need a (ResponseReader) -> AvatarImage1 function
 * value.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object RedemptionAccountAvatarImageReader : Function1<ResponseReader, RedeemClickToRedeemCouponQuery.AvatarImage1> {
    override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.AvatarImage1 {
        return RedeemClickToRedeemCouponQuery.AvatarImage1.invoke(
            reader
        )
    }
}
