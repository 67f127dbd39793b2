/*
 * Builds an ActivationsCheckout from a ResponseReader, reading fields by their index in
 * RESPONSE_FIELDS and handing the two nested objects to their own readers.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseReader

internal object ActivationsCheckoutReader : (ResponseReader) -> QualityGuaranteeQuery.ActivationsCheckout {
  override fun invoke(reader: ResponseReader): QualityGuaranteeQuery.ActivationsCheckout {
     // Only __typename is forced with !!; either child object may come back null and is stored as
     // null.
     return QualityGuaranteeQuery.ActivationsCheckout(
         __typename = reader.readString(QualityGuaranteeQuery.ActivationsCheckout.RESPONSE_FIELDS[0])!!,
         qualityGuarantee = reader.readObject(QualityGuaranteeQuery.ActivationsCheckout.RESPONSE_FIELDS[1], QualityGuaranteeReader),
         qualityGuaranteeModal = reader.readObject(QualityGuaranteeQuery.ActivationsCheckout.RESPONSE_FIELDS[2], QualityGuaranteeModalReader)
     )
  }
}
