/*
 * Implements ResponseFieldMapper for AvatarImage1: map passes the ResponseReader to
 * AvatarImage1.invoke and returns its result, so the parsing itself lives there.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.AvatarImage1

class AvatarImage1Mapper : ResponseFieldMapper<AvatarImage1> {
  override fun map(responseReader: ResponseReader): AvatarImage1 = AvatarImage1.invoke(responseReader)
}
