/*
 * Writes a ViewLayout to a ResponseWriter: its type name, then the required activationsCheckout
 * through ActivationsCheckoutMarshaller, in the index order ViewLayoutReader reads.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
  private val viewLayout: QualityGuaranteeQuery.ViewLayout
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(QualityGuaranteeQuery.ViewLayout.RESPONSE_FIELDS[0], viewLayout.__typename)
    writer.writeObject(QualityGuaranteeQuery.ViewLayout.RESPONSE_FIELDS[1], ActivationsCheckoutMarshaller(viewLayout.activationsCheckout))
  }

}
