/*
 * Writes a DeliveryQuery.ViewSection2 back through a ResponseWriter: first its typename, then its
 * totalLine object.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection2Marshaller(
    private val section: DeliveryQuery.ViewSection2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.ViewSection2.RESPONSE_FIELDS[0], section.__typename)
    // totalLine is wrapped in a TotalLineMarshaller with no null check, unlike the optional
    // objects in the other section marshallers.
    writer.writeObject(DeliveryQuery.ViewSection2.RESPONSE_FIELDS[1], section.totalLine.let { TotalLineMarshaller(it) })
  }
}
