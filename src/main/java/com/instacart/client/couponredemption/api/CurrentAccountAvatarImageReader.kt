/*
 * Reads an AvatarImage from a ResponseReader as a function object by forwarding to
 * AvatarImage.invoke and returning its result.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.AvatarImage

private object CurrentAccountAvatarImageReader : Function1<ResponseReader, AvatarImage> {
  override fun invoke(reader: ResponseReader): AvatarImage = AvatarImage.invoke(reader)
}
