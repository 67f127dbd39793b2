/*
 * Wraps PromotionDetail.invoke as a Function1, so code that expects a reader-to-object function
 * can build PromotionDetail values from a ResponseReader.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader

private object PromotionDetailReaderMapper : Function1<ResponseReader, RedeemClickToRedeemCouponQuery.PromotionDetail> {
  override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.PromotionDetail = RedeemClickToRedeemCouponQuery.PromotionDetail.invoke(reader)
}
