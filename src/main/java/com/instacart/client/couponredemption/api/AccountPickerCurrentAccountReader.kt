/*
 * Reads a CurrentAccount from a ResponseReader by passing the reader straight to
 * CurrentAccount.invoke, as a function value with no added logic.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.CurrentAccount

private object AccountPickerCurrentAccountReader : Function1<ResponseReader, CurrentAccount> {
  override fun invoke(reader: ResponseReader): CurrentAccount = CurrentAccount.invoke(reader)
}
