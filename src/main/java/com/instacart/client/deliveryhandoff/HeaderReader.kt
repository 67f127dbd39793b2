package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object HeaderReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.Header {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.Header = CertifiedDeliveryHandoffLayoutQuery.Header(reader)
}
