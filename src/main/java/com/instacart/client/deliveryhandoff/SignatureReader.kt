package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads Signature by position in RESPONSE_FIELDS.
 */
object SignatureReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.Signature {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.Signature =
      reader.run {
        // rateLabel is the only optional field and may be null; the other four throw when absent.
        CertifiedDeliveryHandoffLayoutQuery.Signature(
          __typename = readString(CertifiedDeliveryHandoffLayoutQuery.Signature.RESPONSE_FIELDS[0])!!,
          title = readString(CertifiedDeliveryHandoffLayoutQuery.Signature.RESPONSE_FIELDS[1])!!,
          subtitle = readString(CertifiedDeliveryHandoffLayoutQuery.Signature.RESPONSE_FIELDS[2])!!,
          contactsLabel = readString(CertifiedDeliveryHandoffLayoutQuery.Signature.RESPONSE_FIELDS[3])!!,
          rateLabel = readString(CertifiedDeliveryHandoffLayoutQuery.Signature.RESPONSE_FIELDS[4])
        )
      }
}
