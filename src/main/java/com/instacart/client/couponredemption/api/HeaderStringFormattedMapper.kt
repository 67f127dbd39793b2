/*
 * Adapts HeaderStringFormatted parsing to Apollo's ResponseFieldMapper: map hands the
 * ResponseReader to HeaderStringFormatted.invoke and returns the result, keeping no state between
 * calls.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.HeaderStringFormatted

class HeaderStringFormattedMapper : ResponseFieldMapper<HeaderStringFormatted> {
  override fun map(responseReader: ResponseReader): HeaderStringFormatted = HeaderStringFormatted.invoke(responseReader)
}
