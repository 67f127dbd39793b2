package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads Submit by position in RESPONSE_FIELDS.
 */
object SubmitReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.Submit {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.Submit =
      reader.run {
        // confirm and fieldDefault are required; actionTitle and message may be null and are
        // passed through unchanged.
        CertifiedDeliveryHandoffLayoutQuery.Submit(
          __typename = readString(CertifiedDeliveryHandoffLayoutQuery.Submit.RESPONSE_FIELDS[0])!!,
          confirm = readString(CertifiedDeliveryHandoffLayoutQuery.Submit.RESPONSE_FIELDS[1])!!,
          fieldDefault = readString(CertifiedDeliveryHandoffLayoutQuery.Submit.RESPONSE_FIELDS[2])!!,
          actionTitle = readString(CertifiedDeliveryHandoffLayoutQuery.Submit.RESPONSE_FIELDS[3]),
          message = readString(CertifiedDeliveryHandoffLayoutQuery.Submit.RESPONSE_FIELDS[4])
        )
      }
}
