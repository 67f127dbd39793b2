/*
 * Implements ResponseFieldMapper for HeaderStringFormatted.Fragments; map delegates to
 * HeaderStringFormatted.Fragments.invoke, so the fragment holder is built there and this class
 * only adapts the call for Apollo.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.HeaderStringFormatted

class HeaderStringFormattedFragmentsMapper : ResponseFieldMapper<HeaderStringFormatted.Fragments> {
  override fun map(responseReader: ResponseReader): HeaderStringFormatted.Fragments = HeaderStringFormatted.Fragments.invoke(responseReader)
}
