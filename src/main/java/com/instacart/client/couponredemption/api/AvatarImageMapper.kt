/*
 * Exposes AvatarImage parsing as a ResponseFieldMapper, with map handing the ResponseReader to
 * AvatarImage.invoke and returning the built value directly.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.AvatarImage

class AvatarImageMapper : ResponseFieldMapper<AvatarImage> {
  override fun map(responseReader: ResponseReader): AvatarImage = AvatarImage.invoke(responseReader)
}
