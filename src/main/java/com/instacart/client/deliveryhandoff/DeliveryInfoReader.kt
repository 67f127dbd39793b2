package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object DeliveryInfoReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo = CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo(reader)
}
