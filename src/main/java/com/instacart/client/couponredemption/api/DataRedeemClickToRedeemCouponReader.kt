/*
 * Reads a RedeemClickToRedeemCoupon from a ResponseReader as a Function1 value, passing the reader
 * to RedeemClickToRedeemCoupon.invoke and returning that object unchanged.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.RedeemClickToRedeemCoupon

private object DataRedeemClickToRedeemCouponReader : Function1<ResponseReader, RedeemClickToRedeemCoupon> {
  override fun invoke(reader: ResponseReader): RedeemClickToRedeemCoupon = RedeemClickToRedeemCoupon.invoke(reader)
}
