/*
 * Lets Apollo build AvatarImage.Fragments through the ResponseFieldMapper interface; map forwards
 * the reader to AvatarImage.Fragments.invoke and returns that result without change.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.AvatarImage

class AvatarImageFragmentsMapper : ResponseFieldMapper<AvatarImage.Fragments> {
  override fun map(responseReader: ResponseReader): AvatarImage.Fragments = AvatarImage.Fragments.invoke(responseReader)
}
