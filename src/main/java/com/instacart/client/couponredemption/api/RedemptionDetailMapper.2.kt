/*
 * Wraps RedemptionDetail.invoke as a Function1, so code that expects a reader-to-object function
 * can build RedemptionDetail values from a ResponseReader.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader

private object RedemptionDetailReaderMapper : Function1<ResponseReader, RedeemClickToRedeemCouponQuery.RedemptionDetail> {
  override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.RedemptionDetail = RedeemClickToRedeemCouponQuery.RedemptionDetail.invoke(reader)
}
