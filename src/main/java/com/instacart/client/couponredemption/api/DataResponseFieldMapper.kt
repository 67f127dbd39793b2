/*
 * Implements Apollo's ResponseFieldMapper for the query's Data type by forwarding each map call's
 * reader unchanged to Data.invoke and returning its result.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<RedeemClickToRedeemCouponQuery.Data> {
  override fun map(responseReader: ResponseReader): RedeemClickToRedeemCouponQuery.Data = RedeemClickToRedeemCouponQuery.Data.invoke(responseReader)
}
