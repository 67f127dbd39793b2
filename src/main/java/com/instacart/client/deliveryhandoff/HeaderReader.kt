package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads Header by position in RESPONSE_FIELDS: typename, title, body, each required and asserted
 * non-null.
 */
object HeaderReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.Header {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.Header =
      reader.run {
        CertifiedDeliveryHandoffLayoutQuery.Header(
          __typename = readString(CertifiedDeliveryHandoffLayoutQuery.Header.RESPONSE_FIELDS[0])!!,
          title = readString(CertifiedDeliveryHandoffLayoutQuery.Header.RESPONSE_FIELDS[1])!!,
          body = readString(CertifiedDeliveryHandoffLayoutQuery.Header.RESPONSE_FIELDS[2])!!
        )
      }
}
