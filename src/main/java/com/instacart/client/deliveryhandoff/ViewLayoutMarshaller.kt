/*
 * Writes a ViewLayout back through a ResponseWriter: first its __typename as a string, then the
 * nested handoff object.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(@JvmField val layout: CertifiedDeliveryHandoffLayoutQuery.ViewLayout) :
  ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    with(CertifiedDeliveryHandoffLayoutQuery.ViewLayout.Companion) {
      writer.writeString(RESPONSE_FIELDS[0], layout.__typename)
      // The handoff writes its own inner fields through its own marshaller, nested under the field
      // at index 1.
      writer.writeObject(
        RESPONSE_FIELDS[1],
        layout.certifiedDeliveryHandoff.marshaller()
      )
    }
  }
}
