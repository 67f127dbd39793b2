/*
 * Writes a QualityGuaranteeModal to a ResponseWriter: the type name and four strings at indices 0
 * to 4, then the ribbon image at index 5 through RibbonImage1Marshaller, in the order
 * QualityGuaranteeModalReader uses.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class QualityGuaranteeModalMarshaller(
  private val modal: QualityGuaranteeQuery.QualityGuaranteeModal
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[0], modal.__typename)
        writer.writeString(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[1], modal.titleString)
        writer.writeString(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[2], modal.combinedTextString)
        writer.writeString(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[3], modal.buttonTextString)
        writer.writeString(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[4], modal.seeFullTermsButtonTextString)
        // The modal's image is typed RibbonImage1, so it goes through RibbonImage1Marshaller; both
        // image marshallers write the same fields.
        writer.writeObject(QualityGuaranteeQuery.QualityGuaranteeModal.RESPONSE_FIELDS[5], RibbonImage1Marshaller(modal.ribbonImage))
    }

}
