/*
 * Adapts AccountPicker parsing to Apollo's ResponseFieldMapper interface: map hands the reader to
 * AccountPicker.invoke and returns whatever it builds, unchanged.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.AccountPicker

class AccountPickerMapper : ResponseFieldMapper<AccountPicker> {
  override fun map(responseReader: ResponseReader): AccountPicker = AccountPicker.invoke(responseReader)
}
