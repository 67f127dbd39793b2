/*
 * Builds a QualityGuarantee from a ResponseReader, reading the type name and two strings, then the
 * ribbon image by index, with RibbonImageReader parsing the nested object.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseReader

internal object QualityGuaranteeReader : (ResponseReader) -> QualityGuaranteeQuery.QualityGuarantee {
  override fun invoke(reader: ResponseReader): QualityGuaranteeQuery.QualityGuarantee {
     // Each field is forced with !!, so any null value throws instead of returning an object.
     return QualityGuaranteeQuery.QualityGuarantee(
         __typename = reader.readString(QualityGuaranteeQuery.QualityGuarantee.RESPONSE_FIELDS[0])!!,
         titleString = reader.readString(QualityGuaranteeQuery.QualityGuarantee.RESPONSE_FIELDS[1])!!,
         subtitleString = reader.readString(QualityGuaranteeQuery.QualityGuarantee.RESPONSE_FIELDS[2])!!,
         ribbonImage = reader.readObject(QualityGuaranteeQuery.QualityGuarantee.RESPONSE_FIELDS[3], RibbonImageReader)!!
     )
  }
}
