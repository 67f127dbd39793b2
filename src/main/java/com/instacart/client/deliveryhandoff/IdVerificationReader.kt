package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads IdVerification by position in RESPONSE_FIELDS, so the array order must match the
 * constructor arguments below.
 */
object IdVerificationReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.IdVerification {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.IdVerification =
      reader.run {
        // Both button labels are required along with title and body; a null in any of the five
        // fields throws.
        CertifiedDeliveryHandoffLayoutQuery.IdVerification(
          __typename = readString(CertifiedDeliveryHandoffLayoutQuery.IdVerification.RESPONSE_FIELDS[0])!!,
          title = readString(CertifiedDeliveryHandoffLayoutQuery.IdVerification.RESPONSE_FIELDS[1])!!,
          body = readString(CertifiedDeliveryHandoffLayoutQuery.IdVerification.RESPONSE_FIELDS[2])!!,
          notVerifyButtonLabel = readString(CertifiedDeliveryHandoffLayoutQuery.IdVerification.RESPONSE_FIELDS[3])!!,
          confirmVerifyButtonLabel = readString(CertifiedDeliveryHandoffLayoutQuery.IdVerification.RESPONSE_FIELDS[4])!!
        )
      }
}
