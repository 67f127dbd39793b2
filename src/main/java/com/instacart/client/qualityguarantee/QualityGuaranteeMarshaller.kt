/*
 * Writes a QualityGuarantee to a ResponseWriter field by field in RESPONSE_FIELDS order, mirroring
 * QualityGuaranteeReader, and nests the ribbon image through RibbonImageMarshaller.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class QualityGuaranteeMarshaller(
  private val guarantee: QualityGuaranteeQuery.QualityGuarantee
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(QualityGuaranteeQuery.QualityGuarantee.RESPONSE_FIELDS[0], guarantee.__typename)
        writer.writeString(QualityGuaranteeQuery.QualityGuarantee.RESPONSE_FIELDS[1], guarantee.titleString)
        writer.writeString(QualityGuaranteeQuery.QualityGuarantee.RESPONSE_FIELDS[2], guarantee.subtitleString)
        // ribbonImage is non-nullable here, so a marshaller is always built, unlike the optional
        // children in ActivationsCheckoutMarshaller.
        writer.writeObject(QualityGuaranteeQuery.QualityGuarantee.RESPONSE_FIELDS[3], RibbonImageMarshaller(guarantee.ribbonImage))
    }

}
