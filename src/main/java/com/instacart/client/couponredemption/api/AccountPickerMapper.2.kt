/*
 * Adapts the AccountPicker factory to a plain function type by passing each ResponseReader
 * unchanged to its invoke.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader

private object AccountPickerMapper : Function1<ResponseReader, RedeemClickToRedeemCouponQuery.AccountPicker> {
  override fun invoke(reader: ResponseReader): RedeemClickToRedeemCouponQuery.AccountPicker = RedeemClickToRedeemCouponQuery.AccountPicker.invoke(reader)
}
