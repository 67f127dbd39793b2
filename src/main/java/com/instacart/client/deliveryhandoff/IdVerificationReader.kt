package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object IdVerificationReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.IdVerification {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.IdVerification = CertifiedDeliveryHandoffLayoutQuery.IdVerification(reader)
}
