/*
 * Implements ResponseFieldMapper for the Fragments part of AvatarImage1, delegating map to
 * AvatarImage1.Fragments.invoke so Apollo can build that fragment holder from a reader.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.AvatarImage1

class AvatarImage1FragmentsMapper : ResponseFieldMapper<AvatarImage1.Fragments> {
  override fun map(responseReader: ResponseReader): AvatarImage1.Fragments = AvatarImage1.Fragments.invoke(responseReader)
}
