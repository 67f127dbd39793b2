/*
 * Reads a RedemptionAccount from a ResponseReader as a function object, forwarding the reader to
 * RedemptionAccount.invoke and returning its result directly.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.RedemptionAccount

private object AccountPickerRedemptionAccountReader : Function1<ResponseReader, RedemptionAccount> {
  override fun invoke(reader: ResponseReader): RedemptionAccount = RedemptionAccount.invoke(reader)
}
