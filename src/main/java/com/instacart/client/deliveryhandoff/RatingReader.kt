package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads Rating, delegating the nested certifiedImage object to RatingCertifiedImageReader.
 */
object RatingReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.Rating {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.Rating =
      reader.run {
        // The nested image is asserted non-null like the strings, so a missing image fails the
        // whole Rating.
        CertifiedDeliveryHandoffLayoutQuery.Rating(
          __typename = readString(CertifiedDeliveryHandoffLayoutQuery.Rating.RESPONSE_FIELDS[0])!!,
          title = readString(CertifiedDeliveryHandoffLayoutQuery.Rating.RESPONSE_FIELDS[1])!!,
          subtitle = readString(CertifiedDeliveryHandoffLayoutQuery.Rating.RESPONSE_FIELDS[2])!!,
          rateLabel = readString(CertifiedDeliveryHandoffLayoutQuery.Rating.RESPONSE_FIELDS[3])!!,
          certifiedImage = readObject(CertifiedDeliveryHandoffLayoutQuery.Rating.RESPONSE_FIELDS[4], RatingCertifiedImageReader)!!
        )
      }
}
