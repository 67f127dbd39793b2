/*
 * Implements ResponseFieldMapper for CurrentAccount: map forwards the reader to
 * CurrentAccount.invoke, so this class only adapts that call to Apollo's interface.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.CurrentAccount

class CurrentAccountMapper : ResponseFieldMapper<CurrentAccount> {
  override fun map(responseReader: ResponseReader): CurrentAccount = CurrentAccount.invoke(responseReader)
}
