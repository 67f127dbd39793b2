/*
 * Builds a ViewLayout from a ResponseReader, reading the type name and then the
 * activationsCheckout object through ActivationsCheckoutReader; both are forced with !!, so a
 * missing value throws.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutReader : (ResponseReader) -> QualityGuaranteeQuery.ViewLayout {
  override fun invoke(reader: ResponseReader): QualityGuaranteeQuery.ViewLayout {
     return QualityGuaranteeQuery.ViewLayout(
         __typename = reader.readString(QualityGuaranteeQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
         activationsCheckout = reader.readObject(QualityGuaranteeQuery.ViewLayout.RESPONSE_FIELDS[1], ActivationsCheckoutReader)!!
     )
  }
}
