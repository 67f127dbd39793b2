/*
 * Writes an ActivationsCheckout to an Apollo ResponseWriter: its type name, then each optional
 * child through its own marshaller, in the same index order ActivationsCheckoutReader reads.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActivationsCheckoutMarshaller(
  private val checkout: QualityGuaranteeQuery.ActivationsCheckout
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(QualityGuaranteeQuery.ActivationsCheckout.RESPONSE_FIELDS[0], checkout.__typename)
        // A missing child gives a null marshaller through ?.let, so the field is written as null.
        writer.writeObject(QualityGuaranteeQuery.ActivationsCheckout.RESPONSE_FIELDS[1], checkout.qualityGuarantee?.let { QualityGuaranteeMarshaller(it) })
        writer.writeObject(QualityGuaranteeQuery.ActivationsCheckout.RESPONSE_FIELDS[2], checkout.qualityGuaranteeModal?.let { QualityGuaranteeModalMarshaller(it) })
    }

}
