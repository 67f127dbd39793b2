/*
 * Builds a QualityGuaranteeModal from a ResponseReader by reading each entry of its
 * RESPONSE_FIELDS in turn, with the ribbon image handed to RibbonImage1Reader.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseReader

internal object QualityGuaranteeModalReader : (ResponseReader) -> QualityGuaranteeQuery.QualityGuaranteeModal {
  override fun invoke(reader: ResponseReader): QualityGuaranteeQuery.QualityGuaranteeModal {
     // Every field is forced with !!, so a null string or a null ribbonImage in the response
     // throws a NullPointerException instead of yielding a partial modal.
     return QualityGuaranteeQuery.QualityGuaranteeModal(
         __typename = reader.readString(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[0])!!,
         titleString = reader.readString(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[1])!!,
         combinedTextString = reader.readString(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[2])!!,
         buttonTextString = reader.readString(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[3])!!,
         seeFullTermsButtonTextString = reader.readString(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[4])!!,
         ribbonImage = reader.readObject(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[5], RibbonImage1Reader)!!
     )
  }
}
